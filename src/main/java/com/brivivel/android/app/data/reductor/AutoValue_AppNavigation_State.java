/*
 * Immutable navigation state: the selected feature id plus three show flags, with a Builder that
 * requires each flag. equals and hashCode cover all four fields, and toBuilder copies a state so
 * it can be changed into a new one.
 */
package com.brivivel.android.app.data.reductor;

import app.util.CommonHelpers;

public final class AutoValue_AppNavigation_State extends AppNavigation.State {

  /**
   * May be null. build does not check it, and equals and hashCode treat null as a value.
   */
  private final String selectedFeatureId;
  private final boolean showEventCode;
  private final boolean showContactScan;
  private final boolean showChannels;

  private AutoValue_AppNavigation_State(
      String selectedFeatureId,
      boolean showEventCode,
      boolean showContactScan,
      boolean showChannels) {
    this.selectedFeatureId = selectedFeatureId;
    this.showEventCode = showEventCode;
    this.showContactScan = showContactScan;
    this.showChannels = showChannels;
  }

  @Override
  public String selectedFeatureId() {
    return selectedFeatureId;
  }

  @Override
  public boolean showEventCode() {
    return showEventCode;
  }

  @Override
  public boolean showContactScan() {
    return showContactScan;
  }

  @Override
  public boolean showChannels() {
    return showChannels;
  }

  @Override
  public String toString() {
    // The last flag and the closing brace are appended by CommonHelpers.appendBoolString, not by a
    // direct append.
    return CommonHelpers.appendBoolString(CommonHelpers.newBuilderFromString("State{")
        .append("selectedFeatureId=")
        .append(selectedFeatureId)
        .append(", ")
        .append("showEventCode=")
        .append(showEventCode)
        .append(", ")
        .append("showContactScan=")
        .append(showContactScan)
        .append(", ")
        .append("showChannels="), showChannels, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppNavigation.State) {
      AppNavigation.State that = (AppNavigation.State) o;
      // Compares against any AppNavigation.State through its accessors. The id uses a null-safe
      // equals, and the flags use ==.
      return ((selectedFeatureId == null) ? (that.selectedFeatureId() == null) : selectedFeatureId.equals(that.selectedFeatureId()))
           && (this.showEventCode == that.showEventCode())
           && (this.showContactScan == that.showContactScan())
           && (this.showChannels == that.showChannels());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same mixing as other value types: multiply by 1000003, then XOR in each field. Booleans add
    // 1231 for true and 1237 for false, the same values Boolean.hashCode uses, and a null id adds
    // 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (selectedFeatureId == null) ? 0 : selectedFeatureId.hashCode();
    h$ *= 1000003;
    h$ ^= showEventCode ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= showContactScan ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= showChannels ? 1231 : 1237;
    return h$;
  }

  @Override
  public AppNavigation.State.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends AppNavigation.State.Builder {
    private String selectedFeatureId;
    /**
     * Boxed so that null can mean "never set". A primitive would default to false and hide a
     * missing value from build.
     */
    private Boolean showEventCode;
    private Boolean showContactScan;
    private Boolean showChannels;
    public Builder() {
    }
    /**
     * Copies every field, so all three flags are non-null and build succeeds unless something
     * changes later.
     */
    private Builder(AppNavigation.State source) {
      this.selectedFeatureId = source.selectedFeatureId();
      this.showEventCode = source.showEventCode();
      this.showContactScan = source.showContactScan();
      this.showChannels = source.showChannels();
    }
    @Override
    public AppNavigation.State.Builder selectedFeatureId(String selectedFeatureId) {
      this.selectedFeatureId = selectedFeatureId;
      return this;
    }
    @Override
    public AppNavigation.State.Builder showEventCode(boolean showEventCode) {
      this.showEventCode = showEventCode;
      return this;
    }
    @Override
    public AppNavigation.State.Builder showContactScan(boolean showContactScan) {
      this.showContactScan = showContactScan;
      return this;
    }
    @Override
    public AppNavigation.State.Builder showChannels(boolean showChannels) {
      this.showChannels = showChannels;
      return this;
    }
    @Override
    public AppNavigation.State build() {
      // Collects the name of every unset flag before failing, so one error lists them all. For
      // example, setting only showEventCode gives " showContactScan showChannels".
      // selectedFeatureId is not required.
      String missing = "";
      if (this.showEventCode == null) {
        missing += " showEventCode";
      }
      if (this.showContactScan == null) {
        missing += " showContactScan";
      }
      if (this.showChannels == null) {
        missing += " showChannels";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_AppNavigation_State(
          this.selectedFeatureId,
          this.showEventCode,
          this.showContactScan,
          this.showChannels);
    }
  }

}
