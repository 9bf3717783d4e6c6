/*
 * Holds a session's settings as a value object: a time zone, a feature id and name, a track list
 * and two flags, with value-based equals, hashCode and toString. The constructor rejects null for
 * every reference field, so the accessors and the comparison methods can use them without null
 * checks.
 */
package com.brivivel.android.app.model.features.items;

import java.util.List;

import org.threeten.bp.ZoneId;

public abstract class $$AutoValue_Session_Settings extends Session.Settings {

  private final ZoneId zoneId;
  private final String featureId;
  private final String featureName;
  private final List<Track> trackList;
  private final boolean multiTracks;
  private final boolean personalized;

  /**
   * The parameters come in field order. Swapping featureId and featureName still compiles because
   * both are String. The list is stored by reference, so later changes to the caller's list show
   * through trackList().
   */
  public $$AutoValue_Session_Settings(
      ZoneId zoneId,
      String featureId,
      String featureName,
      List<Track> trackList,
      boolean multiTracks,
      boolean personalized) {
    if (zoneId == null) {
      throw new NullPointerException("Null zoneId");
    }
    this.zoneId = zoneId;
    if (featureId == null) {
      throw new NullPointerException("Null featureId");
    }
    this.featureId = featureId;
    if (featureName == null) {
      throw new NullPointerException("Null featureName");
    }
    this.featureName = featureName;
    if (trackList == null) {
      throw new NullPointerException("Null trackList");
    }
    this.trackList = trackList;
    this.multiTracks = multiTracks;
    this.personalized = personalized;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Session.Settings and compares through its accessors, not only this class. Two
    // implementations with the same values are therefore equal.
    if (o instanceof Session.Settings) {
      Session.Settings that = (Session.Settings) o;
      return ((this.zoneId.equals(that.zoneId())))
           && ((this.featureId.equals(that.featureId())))
           && ((this.featureName.equals(that.featureName())))
           && ((this.trackList.equals(that.trackList())))
           && ((this.multiTracks == that.multiTracks()))
           && ((this.personalized == that.personalized()));
    }
    return false;
  }

  @Override
  public String featureId() {
    return featureId;
  }

  @Override
  public String featureName() {
    return featureName;
  }

  @Override
  public int hashCode() {
    // For each field, in the same order as equals, h is multiplied by 1000003 and then XORed with
    // that field's hash. Overflow wraps silently. Booleans add 1231 for true and 1237 for false,
    // the same values Boolean.hashCode uses. A field added to equals must be added here as well.
    int h = 1;
    h *= 1000003;
    h ^= zoneId.hashCode();
    h *= 1000003;
    h ^= featureId.hashCode();
    h *= 1000003;
    h ^= featureName.hashCode();
    h *= 1000003;
    h ^= trackList.hashCode();
    h *= 1000003;
    h ^= multiTracks ? 1231 : 1237;
    h *= 1000003;
    h ^= personalized ? 1231 : 1237;
    return h;
  }

  @Override
  public boolean multiTracks() {
    return multiTracks;
  }

  @Override
  public boolean personalized() {
    return personalized;
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("Settings{")
        .append("zoneId=").append(zoneId).append(", ")
        .append("featureId=").append(featureId).append(", ")
        .append("featureName=").append(featureName).append(", ")
        .append("trackList=").append(trackList).append(", ")
        .append("multiTracks=").append(multiTracks).append(", ")
        .append("personalized=").append(personalized)
        .append("}")
        .toString();
  }

  @Override
  public List<Track> trackList() {
    return trackList;
  }

  @Override
  public ZoneId zoneId() {
    return zoneId;
  }

}
