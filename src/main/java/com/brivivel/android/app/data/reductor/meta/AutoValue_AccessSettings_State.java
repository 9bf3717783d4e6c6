/*
 * Value object of an access hash, an access flag and a view state in final fields, built only
 * through the nested Builder because the constructor is private. build checks that access and
 * viewState were set and reports every missing one in a single IllegalStateException, while
 * accessHash may stay null. toBuilder seeds a new Builder from an existing State, so a caller can
 * change some fields and build a fresh instance while the original stays untouched.
 */
package com.brivivel.android.app.data.reductor.meta;

import app.util.CommonHelpers;

public final class AutoValue_AccessSettings_State extends AccessSettings.State {

  private final String accessHash;
  private final boolean access;
  private final AccessSettings.ViewState viewState;

  private AutoValue_AccessSettings_State(
      String accessHash,
      boolean access,
      AccessSettings.ViewState viewState) {
    this.accessHash = accessHash;
    this.access = access;
    this.viewState = viewState;
  }

  @Override
  public boolean access() {
    return access;
  }

  @Override
  public String accessHash() {
    return accessHash;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccessSettings.State) {
      AccessSettings.State that = (AccessSettings.State) o;
      // viewState needs no null guard here because the Builder setter rejects null and build
      // refuses an unset one.
      return (this.accessHash == null ? that.accessHash() == null : this.accessHash.equals(that.accessHash()))
           && (this.access == that.access())
           && (this.viewState.equals(that.viewState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (accessHash == null) ? 0 : this.accessHash.hashCode();
    h *= 1000003;
    h ^= access ? 1231 : 1237;
    h *= 1000003;
    h ^= viewState.hashCode();
    return h;
  }

  @Override
  public AccessSettings.State.Builder toBuilder() {
    return new AutoValue_AccessSettings_State.Builder(this);
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("State{accessHash=").append(accessHash).append(", access=").append(access).append(", viewState=").append(viewState).append("}").toString();
  }

  @Override
  public AccessSettings.ViewState viewState() {
    return viewState;
  }

  public static final class Builder extends AccessSettings.State.Builder {
    private String accessHash;
    /**
     * Boxed Boolean so build can tell an unset flag, held as null, from an explicit false.
     */
    private Boolean access;
    private AccessSettings.ViewState viewState;
    public Builder() {
    }
    private Builder(AccessSettings.State source) {
      this.accessHash = source.accessHash();
      // Autoboxing the source flag means a Builder made by toBuilder always counts access as set.
      this.access = source.access();
      this.viewState = source.viewState();
    }
    @Override
    public AccessSettings.State.Builder accessHash(String accessHash) {
      this.accessHash = accessHash;
      return this;
    }
    @Override
    public AccessSettings.State.Builder access(boolean access) {
      this.access = access;
      return this;
    }
    @Override
    public AccessSettings.State.Builder viewState(AccessSettings.ViewState viewState) {
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }
    @Override
    public AccessSettings.State build() {
      // Each unset required property is appended with a leading space. For example, with neither
      // set this becomes " access viewState" and follows the "Missing required properties:"
      // prefix.
      String missing = "";
      if (this.access == null) {
        missing += " access";
      }
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
      }
      return new AutoValue_AccessSettings_State(
          this.accessHash,
          this.access,
          this.viewState);
    }
  }

}
