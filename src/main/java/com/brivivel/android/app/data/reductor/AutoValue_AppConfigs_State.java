/*
 * Immutable value holding an optional app stage config and a required view state, with a Builder
 * that enforces the requirement. Equality and hashing cover both fields, and toBuilder copies a
 * state so it can be changed into a new one.
 */
package com.brivivel.android.app.data.reductor;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.config.AppStageConfig;

public final class AutoValue_AppConfigs_State extends AppConfigs.State {

  /**
   * Only this field may be null. viewState is checked both in the builder setter and in build.
   */
  private final AppStageConfig appConfig;
  private final AppConfigs.ViewState viewState;

  private AutoValue_AppConfigs_State(
      AppStageConfig appConfig,
      AppConfigs.ViewState viewState) {
    this.appConfig = appConfig;
    this.viewState = viewState;
  }

  @Override
  public AppStageConfig appConfig() {
    return appConfig;
  }

  @Override
  public AppConfigs.ViewState viewState() {
    return viewState;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("State{")
        .append("appConfig=")
        .append(appConfig)
        .append(", ")
        .append("viewState=")
        .append(viewState)
        .append("}")
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppConfigs.State) {
      AppConfigs.State that = (AppConfigs.State) o;
      // Accepts any AppConfigs.State, not just this class, and reads its values through the
      // accessors. appConfig is compared null-safely, while viewState is called directly because
      // the builder never lets it be null.
      return ((appConfig == null) ? (that.appConfig() == null) : appConfig.equals(that.appConfig()))
           && (this.viewState.equals(that.viewState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash. A null
    // appConfig adds 0, so equal states always hash the same.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (appConfig == null) ? 0 : appConfig.hashCode();
    h$ *= 1000003;
    h$ ^= viewState.hashCode();
    return h$;
  }

  @Override
  public AppConfigs.State.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends AppConfigs.State.Builder {
    private AppStageConfig appConfig;
    private AppConfigs.ViewState viewState;
    public Builder() {
    }
    private Builder(AppConfigs.State source) {
      this.appConfig = source.appConfig();
      this.viewState = source.viewState();
    }
    @Override
    public AppConfigs.State.Builder appConfig(AppStageConfig appConfig) {
      this.appConfig = appConfig;
      return this;
    }
    @Override
    public AppConfigs.State.Builder viewState(AppConfigs.ViewState viewState) {
      // Rejects null at once, so the error points to the faulty call rather than to build.
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }
    @Override
    public AppConfigs.State build() {
      // Still needed even with the setter check, because a Builder made with the public
      // constructor may never have had viewState set.
      String missing = "";
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_AppConfigs_State(
          this.appConfig,
          this.viewState);
    }
  }

}
