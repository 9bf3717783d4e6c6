/*
 * Appearance state of a required colors value, a required hasData flag and an optional Appearance,
 * created only through the nested Builder because the constructor is private. build collects every
 * unset required property and throws one IllegalStateException naming them, while appearance may
 * remain null. toBuilder copies an existing State into a new Builder, so selected fields can be
 * changed and a separate State built.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.config.Appearance;

public final class AutoValue_AppearanceSettings_State extends AppearanceSettings.State {

  private final AppearanceSettings.Colors colors;
  private final boolean hasData;
  private final Appearance appearance;

  private AutoValue_AppearanceSettings_State(
      AppearanceSettings.Colors colors,
      boolean hasData,
      Appearance appearance) {
    this.colors = colors;
    this.hasData = hasData;
    this.appearance = appearance;
  }

  @Override
  public Appearance appearance() {
    return appearance;
  }

  @Override
  public AppearanceSettings.Colors colors() {
    return colors;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppearanceSettings.State) {
      AppearanceSettings.State that = (AppearanceSettings.State) o;
      // colors is non-null here because the Builder rejects null in colors() and build refuses an
      // unset one.
      return (this.colors.equals(that.colors()))
           && (this.hasData == that.hasData())
           && ((this.appearance == null) ? (that.appearance() == null) : this.appearance.equals(that.appearance()));
    }
    return false;
  }

  @Override
  public boolean hasData() {
    return hasData;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.colors.hashCode();
    h *= 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false.
    h ^= hasData ? 1231 : 1237;
    h *= 1000003;
    h ^= (appearance == null) ? 0 : this.appearance.hashCode();
    return h;
  }

  @Override
  public AppearanceSettings.State.Builder toBuilder() {
    return new AutoValue_AppearanceSettings_State.Builder(this);
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("State{colors=").append(colors).append(", hasData=").append(hasData).append(", appearance=").append(appearance).append("}").toString();
  }

  public static final class Builder extends AppearanceSettings.State.Builder {
    private AppearanceSettings.Colors colors;
    /**
     * Held boxed so build can tell a flag that was never set, which is null, from false.
     */
    private Boolean hasData;
    private Appearance appearance;
    public Builder() {
    }
    private Builder(AppearanceSettings.State source) {
      this.colors = source.colors();
      // The source flag is autoboxed, so a Builder from toBuilder always has hasData set.
      this.hasData = source.hasData();
      this.appearance = source.appearance();
    }
    @Override
    public AppearanceSettings.State.Builder colors(AppearanceSettings.Colors colors) {
      if (colors == null) {
        throw new NullPointerException("Null colors");
      }
      this.colors = colors;
      return this;
    }
    @Override
    public AppearanceSettings.State.Builder hasData(boolean hasData) {
      this.hasData = hasData;
      return this;
    }
    @Override
    public AppearanceSettings.State.Builder appearance(Appearance appearance) {
      // No null check: a null appearance is accepted and also passes build's required checks.
      this.appearance = appearance;
      return this;
    }
    @Override
    public AppearanceSettings.State build() {
      // For example, a new Builder with only appearance set yields " colors hasData", which
      // follows the "Missing required properties:" prefix.
      String missing = "";
      if (this.colors == null) {
        missing += " colors";
      }
      if (this.hasData == null) {
        missing += " hasData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_AppearanceSettings_State(
          this.colors,
          this.hasData,
          this.appearance);
    }
  }

}
