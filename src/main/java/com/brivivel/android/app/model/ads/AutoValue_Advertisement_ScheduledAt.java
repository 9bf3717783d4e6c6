/*
 * Immutable pairing of a time zone name with a point in time. Both values are required, equality
 * and hashing cover both, and Jackson maps the time to the JSON key "iso8601".
 */
package com.brivivel.android.app.model.ads;

import app.util.CommonHelpers;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public final class AutoValue_Advertisement_ScheduledAt extends Advertisement.ScheduledAt {

  private final String timezone;
  private final Date time;

  /**
   * Arguments are checked in order, so a null timezone throws before time is looked at; both
   * references are stored as passed.
   */
  public AutoValue_Advertisement_ScheduledAt(
      String timezone,
      Date time) {
    if (timezone == null) {
      throw new NullPointerException("Null timezone");
    }
    this.timezone = timezone;
    if (time == null) {
      throw new NullPointerException("Null time");
    }
    this.time = time;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Advertisement.ScheduledAt can be equal to this one, since the other side is read through
    // its accessors rather than its fields.
    if (o instanceof Advertisement.ScheduledAt) {
      Advertisement.ScheduledAt that = (Advertisement.ScheduledAt) o;
      return (this.timezone.equals(that.timezone()))
           && (this.time.equals(that.time()));
    }
    return false;
  }

  /**
   * Fields are folded in declaration order, multiplying by 1000003 before each XOR, so reordering
   * the steps changes the resulting values.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.timezone.hashCode();
    h *= 1000003;
    h ^= this.time.hashCode();
    return h;
  }

  @JsonProperty("iso8601")
  @Override public Date time() {
    return time;
  }

  @Override public String timezone() {
    return timezone;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("ScheduledAt{timezone=")
        .append(timezone)
        .append(", time=")
        .append(time)
        .append("}")
        .toString();
  }

}
