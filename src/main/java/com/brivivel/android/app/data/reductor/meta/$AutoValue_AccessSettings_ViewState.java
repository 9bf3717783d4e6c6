/*
 * Immutable value holding one flag, checkAccess, with equality, hashing and text form based only
 * on that flag; its nested Builder collects the flag and build() refuses to produce a value until
 * it has been set.
 */
package com.brivivel.android.app.data.reductor.meta;

public abstract class $AutoValue_AccessSettings_ViewState extends AccessSettings.ViewState {
  private final boolean checkAccess;

  public $AutoValue_AccessSettings_ViewState(
      boolean checkAccess) {
    this.checkAccess = checkAccess;
  }

  @Override
  public boolean checkAccess() {
    return checkAccess;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AccessSettings.ViewState counts as equal when its checkAccess() matches, not only
    // instances of this class.
    if (o instanceof AccessSettings.ViewState) {
      AccessSettings.ViewState that = (AccessSettings.ViewState) o;
      return (this.checkAccess == that.checkAccess());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked values: 1 * 1000003 = 1000003, then XOR 1231 gives 1001100 for true and XOR 1237
    // gives 1001110 for false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= checkAccess ? 1231 : 1237;
    return h$;
  }

  @Override
  public AccessSettings.ViewState.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "ViewState{"
        + "checkAccess=" + checkAccess
        + "}";
  }

  public static class Builder extends AccessSettings.ViewState.Builder {
    /**
     * Boxed so that null can mean the flag was never set, which build() checks.
     */
    private Boolean checkAccess;
    public Builder() {
    }
    /**
     * Copies the source's flag, so the builder starts out complete and can build() at once.
     */
    private Builder(AccessSettings.ViewState source) {
      this.checkAccess = source.checkAccess();
    }
    @Override
    public AccessSettings.ViewState.Builder checkAccess(boolean checkAccess) {
      this.checkAccess = checkAccess;
      return this;
    }
    @Override
    public AccessSettings.ViewState build() {
      // Names of unset properties are collected here, and any collected name makes build() throw
      // IllegalStateException.
      String missing = "";
      if (this.checkAccess == null) {
        missing += " checkAccess";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AccessSettings_ViewState(
          this.checkAccess);
    }
  }

}
