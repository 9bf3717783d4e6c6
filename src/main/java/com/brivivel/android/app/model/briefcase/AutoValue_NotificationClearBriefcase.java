/*
 * Immutable value class for NotificationClearBriefcase together with its Builder, the only way to
 * make instances because the constructor is private. The setters fail fast with
 * NullPointerException on null input. build() checks all seven fields at once and throws
 * IllegalStateException naming any left unset, which keeps every field of a built object non-null
 * for equals and hashCode. toBuilder returns a prefilled Builder for deriving modified copies.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;

public final class AutoValue_NotificationClearBriefcase extends NotificationClearBriefcase {

  private final String id;
  private final String rev;
  private final String ownerId;
  private final String type;
  private final Hidden hidden;
  private final long timestamp;
  private final NotificationClearAttrs attrs;

  /**
   * Plain assignment with no checks, relying on build(), its only caller, to have validated each
   * value.
   */
  private AutoValue_NotificationClearBriefcase(
      final String id,
      final String rev,
      final String ownerId,
      final String type,
      final Hidden hidden,
      final long timestamp,
      final NotificationClearAttrs attrs) {
    this.id = id;
    this.rev = rev;
    this.ownerId = ownerId;
    this.type = type;
    this.hidden = hidden;
    this.timestamp = timestamp;
    this.attrs = attrs;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String rev() {
    return rev;
  }

  @Override
  public String ownerId() {
    return ownerId;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public Hidden hidden() {
    return hidden;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public NotificationClearAttrs attrs() {
    return attrs;
  }

  /**
   * Equality holds against any NotificationClearBriefcase whose id, rev, ownerId, type, hidden,
   * timestamp and attrs all match this one's.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationClearBriefcase) {
      NotificationClearBriefcase that = (NotificationClearBriefcase) o;
      return this.id.equals(that.id())
          && this.rev.equals(that.rev())
          && this.ownerId.equals(that.ownerId())
          && this.type.equals(that.type())
          && this.hidden.equals(that.hidden())
          && this.timestamp == that.timestamp()
          && this.attrs.equals(that.attrs());
    }
    return false;
  }

  /**
   * Takes each field in turn: multiply by the prime 1000003, then XOR in the field's hash, letting
   * int overflow wrap. Equal objects give equal hashes because the same fields feed equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= rev.hashCode();
    h *= 1000003;
    h ^= ownerId.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= hidden.hashCode();
    h *= 1000003;
    // Folds the 64-bit timestamp to 32 bits. Timestamp -1 has both halves all ones, so it
    // contributes 0.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

  @Override
  public NotificationClearBriefcase.Builder toBuilder() {
    return new AutoValue_NotificationClearBriefcase.Builder(this);
  }

  /**
   * Holds fields while they are set in any order; build() is where completeness is enforced.
   */
  public static final class Builder extends NotificationClearBriefcase.Builder {

    private String id;
    private String rev;
    private String ownerId;
    private String type;
    private Hidden hidden;
    /**
     * Boxed Long so that null marks an unset timestamp for build() to report; a primitive would
     * make 0 indistinguishable from never set.
     */
    private Long timestamp;
    private NotificationClearAttrs attrs;
    public Builder() {
    }
    /**
     * Used by toBuilder; copies the instance's already non-null fields directly.
     */
    private Builder(NotificationClearBriefcase source) {
      this.id = source.id();
      this.rev = source.rev();
      this.ownerId = source.ownerId();
      this.type = source.type();
      this.hidden = source.hidden();
      this.timestamp = source.timestamp();
      this.attrs = source.attrs();
    }
    @Override
    public NotificationClearBriefcase.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public NotificationClearBriefcase.Builder rev(String rev) {
      if (rev == null) {
        throw new NullPointerException("Null rev");
      }
      this.rev = rev;
      return this;
    }
    @Override
    public NotificationClearBriefcase.Builder ownerId(String ownerId) {
      if (ownerId == null) {
        throw new NullPointerException("Null ownerId");
      }
      this.ownerId = ownerId;
      return this;
    }
    @Override
    public NotificationClearBriefcase.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public NotificationClearBriefcase.Builder hidden(Hidden hidden) {
      if (hidden == null) {
        throw new NullPointerException("Null hidden");
      }
      this.hidden = hidden;
      return this;
    }
    /**
     * A primitive cannot be null, so unlike the other setters this one has no check.
     */
    @Override
    public NotificationClearBriefcase.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public NotificationClearBriefcase.Builder attrs(NotificationClearAttrs attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public NotificationClearBriefcase build() {
      // Collects every unset field before failing, so missing rev and attrs gives "Missing
      // required properties: rev attrs".
      String missing = "";
      if (id == null) {
        missing = missing + " id";
      }
      if (rev == null) {
        missing = missing + " rev";
      }
      if (ownerId == null) {
        missing = missing + " ownerId";
      }
      if (type == null) {
        missing = missing + " type";
      }
      if (hidden == null) {
        missing = missing + " hidden";
      }
      if (timestamp == null) {
        missing = missing + " timestamp";
      }
      if (attrs == null) {
        missing = missing + " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NotificationClearBriefcase(
          this.id,
          this.rev,
          this.ownerId,
          this.type,
          this.hidden,
          this.timestamp,
          this.attrs);
    }
  }

}
