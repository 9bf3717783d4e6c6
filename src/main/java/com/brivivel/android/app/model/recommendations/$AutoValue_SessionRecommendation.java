/*
 * Holds an immutable session recommendation and gives it value-based equals, hashCode and
 * toString. Both the constructor and the builder reject null ids. The builder keeps score as a
 * boxed Long so build can tell an unset score from zero. build gathers every missing property into
 * a single message before throwing.
 */
package com.brivivel.android.app.model.recommendations;

import app.util.CommonHelpers;

public abstract class $AutoValue_SessionRecommendation extends SessionRecommendation {

  private final String sessionId;

  private final String scheduleId;

  private final long score;

  public $AutoValue_SessionRecommendation(
      String sessionId,
      String scheduleId,
      long score) {
    if (sessionId == null) {
      throw new NullPointerException("Null sessionId");
    }
    this.sessionId = sessionId;
    if (scheduleId == null) {
      throw new NullPointerException("Null scheduleId");
    }
    this.scheduleId = scheduleId;
    this.score = score;
  }

  @Override
  public String sessionId() {
    return sessionId;
  }

  @Override
  public String scheduleId() {
    return scheduleId;
  }

  @Override
  public long score() {
    return score;
  }

  @Override
  public String toString() {
    return CommonHelpers.
            newBuilderFromString("SessionRecommendation{sessionId=")
        .append(sessionId)
        .append(", scheduleId=").append(scheduleId)
        .append(", score=").append(score)
        .append("}")
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Values are compared through the SessionRecommendation accessors, so any other
    // SessionRecommendation with the same three values counts as equal.
    if (o instanceof SessionRecommendation) {
      SessionRecommendation that = (SessionRecommendation) o;
      return (this.sessionId.equals(that.sessionId()))
           && (this.scheduleId.equals(that.scheduleId()))
           && (this.score == that.score());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then xoring, so the order of fields
    // affects the hash.
    int h = 1;
    h *= 1000003;
    h ^= sessionId.hashCode();
    h *= 1000003;
    h ^= scheduleId.hashCode();
    h *= 1000003;
    // The compound xor keeps only the low 32 bits of the folded long; for example score
    // 0x100000001 gives 1 ^ 0x100000001 = 0x100000000, whose low 32 bits are 0.
    h ^= (score >>> 32) ^ score;
    return h;
  }

  public static class Builder extends SessionRecommendation.Builder {
    private String sessionId;
    private String scheduleId;
    private Long score;
    @Override
    public SessionRecommendation.Builder sessionId(String sessionId) {
      if (sessionId == null) {
        throw new NullPointerException("Null sessionId");
      }
      this.sessionId = sessionId;
      return this;
    }
    @Override
    public SessionRecommendation.Builder scheduleId(String scheduleId) {
      if (scheduleId == null) {
        throw new NullPointerException("Null scheduleId");
      }
      this.scheduleId = scheduleId;
      return this;
    }
    @Override
    public SessionRecommendation.Builder score(long score) {
      this.score = score;
      return this;
    }
    @Override
    public SessionRecommendation build() {
      // Missing names are collected in field order; with only sessionId set, the message reads
      // "Missing required properties: scheduleId score".
      String missing = "";
      if (sessionId == null) {
        missing = " sessionId";
      }
      if (scheduleId == null) {
        missing = CommonHelpers.concatStrings(missing, " scheduleId");
      }
      if (score == null) {
        missing = CommonHelpers.concatStrings(missing, " score");
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_SessionRecommendation(
          this.sessionId,
          this.scheduleId,
          this.score);
    }
  }

}
