/*
 * Holds the schedule's settings as an immutable value: a required time zone name and three flags.
 * Only timeZone is null-checked, because the flags are primitives and cannot be null. Equality
 * compares the time zone with equals and the flags with ==, and hashing folds them in the same
 * order.
 */
package com.brivivel.android.app.model.features.guide;

import app.util.CommonHelpers;

public abstract class $$AutoValue_ScheduleFeature_Settings extends ScheduleFeature.Settings {

  private final String timeZone;

  private final boolean multiTrack;

  private final boolean isPersonalized;

  private final boolean forRegistration;

  public $$AutoValue_ScheduleFeature_Settings(
      String timeZone,
      boolean multiTrack,
      boolean isPersonalized,
      boolean forRegistration) {
    if (timeZone == null) {
      throw new NullPointerException("Null timeZone");
    }
    this.timeZone = timeZone;
    this.multiTrack = multiTrack;
    this.isPersonalized = isPersonalized;
    this.forRegistration = forRegistration;
  }

  @Override
  public String timeZone() {
    return timeZone;
  }

  @Override
  public boolean multiTrack() {
    return multiTrack;
  }

  @Override
  public boolean isPersonalized() {
    return isPersonalized;
  }

  @Override
  public boolean forRegistration() {
    return forRegistration;
  }

  @Override
  public String toString() {
    // The last flag and the closing brace go to CommonHelpers.appendBooleanString, and its result
    // is returned. The text begins "Settings{timeZone=", followed by the zone and the first two
    // flags printed as true or false.
    return CommonHelpers.appendBooleanString(CommonHelpers.newBuilderFromString("Settings{timeZone=")
        .append(timeZone)
        .append(", multiTrack=").append(multiTrack)
        .append(", isPersonalized=").append(isPersonalized)
        .append(", forRegistration="), forRegistration, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ScheduleFeature.Settings) {
      ScheduleFeature.Settings that = (ScheduleFeature.Settings) o;
      // The time zone is known to be non-null, so equals is called on it directly; the flags only
      // need ==.
      return (this.timeZone.equals(that.timeZone()))
           && (this.multiTrack == that.multiTrack())
           && (this.isPersonalized == that.isPersonalized())
           && (this.forRegistration == that.forRegistration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= timeZone.hashCode();
    h *= 1000003;
    // A flag hashes to 1231 when true and 1237 when false, the same values Boolean.hashCode uses,
    // so each flag changes h even when it is false.
    h ^= multiTrack ? 1231 : 1237;
    h *= 1000003;
    h ^= isPersonalized ? 1231 : 1237;
    h *= 1000003;
    h ^= forRegistration ? 1231 : 1237;
    return h;
  }

}
