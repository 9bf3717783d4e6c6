/*
 * Concrete RecentAttendeeItem holding the two attendee lists in final fields. A nested builder
 * rejects nulls and refuses to build until both lists are set. Equality and hashing depend only on
 * the two lists.
 */
package com.brivivel.android.app.model.timeline.recent;

import com.brivivel.android.app.model.attendee.AttendeeStripped;

import java.util.List;

public final class AutoValue_RecentAttendeeItem extends RecentAttendeeItem {

  private final List<AttendeeStripped> topRecents;
  private final List<AttendeeStripped> otherRecents;

  /**
   * Private, so instances come only through Builder.build, which has already checked that both
   * lists are non-null.
   */
  private AutoValue_RecentAttendeeItem(
      List<AttendeeStripped> topRecents,
      List<AttendeeStripped> otherRecents) {
    this.topRecents = topRecents;
    this.otherRecents = otherRecents;
  }

  @Override
  public List<AttendeeStripped> topRecents() {
    return topRecents;
  }

  @Override
  public List<AttendeeStripped> otherRecents() {
    return otherRecents;
  }

  @Override
  public String toString() {
    return "RecentAttendeeItem{"
        + "topRecents=" + topRecents
        + ", otherRecents=" + otherRecents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any RecentAttendeeItem through its accessors, so an instance of another subclass
    // with equal lists is equal too.
    if (o instanceof RecentAttendeeItem) {
      RecentAttendeeItem that = (RecentAttendeeItem) o;
      return (this.topRecents.equals(that.topRecents()))
          && (this.otherRecents.equals(that.otherRecents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-and-XOR over each list's hash. With two empty lists (hash 1 each), h goes 1,
    // 1000003, 1000002, and the next multiply wraps around the int range.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= topRecents.hashCode();
    h$ *= 1000003;
    h$ ^= otherRecents.hashCode();
    return h$;
  }

  public static final class Builder extends RecentAttendeeItem.Builder {
    private java.util.List<AttendeeStripped> topRecents;
    private java.util.List<AttendeeStripped> otherRecents;
    /**
     * Package-private, so it is reached through RecentAttendeeItem.builder().
     */
    Builder() {
    }
    @Override
    public RecentAttendeeItem.Builder topRecents(List<AttendeeStripped> topRecents) {
      // Null is rejected here, when the value is set, rather than later at build.
      if (topRecents == null) {
        throw new NullPointerException("Null topRecents");
      }
      this.topRecents = topRecents;
      return this;
    }
    @Override
    public RecentAttendeeItem.Builder otherRecents(List<AttendeeStripped> otherRecents) {
      if (otherRecents == null) {
        throw new NullPointerException("Null otherRecents");
      }
      this.otherRecents = otherRecents;
      return this;
    }
    @Override
    public RecentAttendeeItem build() {
      // Collects every unset property before failing. With neither list set, the message reads
      // "Missing required properties: topRecents otherRecents".
      String missing = "";
      if (this.topRecents == null) {
        missing += " topRecents";
      }
      if (this.otherRecents == null) {
        missing += " otherRecents";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RecentAttendeeItem(
          this.topRecents,
          this.otherRecents);
    }
  }

}
