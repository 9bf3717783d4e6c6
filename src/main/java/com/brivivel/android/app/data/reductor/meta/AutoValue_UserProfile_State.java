/*
 * Value object for the user profile part of state, holding a profile that may be null and a
 * required reloading flag. Instances come only from the nested builder, since the constructor is
 * private.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.profile.Profile;

/**
 * Auto-value auto generated.
 */
public final class AutoValue_UserProfile_State extends UserProfile.State {

  private final Profile profile;

  private final boolean reloading;

  private AutoValue_UserProfile_State(
      Profile profile,
      boolean reloading) {
    this.profile = profile;
    this.reloading = reloading;
  }

  @Override
  public Profile profile() {
    return profile;
  }

  @Override
  public boolean reloading() {
    return reloading;
  }

  @Override
  public String toString() {
    return "State{"
        + "profile=" + profile + ", "
        + "reloading=" + reloading
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserProfile.State) {
      UserProfile.State that = (UserProfile.State) o;
      // Profile is nullable, so two states that both have no profile are equal. The reloading flag
      // is compared as a primitive.
      return ((this.profile == null) ? (that.profile() == null) : this.profile.equals(that.profile()))
           && (this.reloading == that.reloading());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (profile == null) ? 0 : this.profile.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= this.reloading ? 1231 : 1237;
    return h;
  }

  @Override
  public UserProfile.State.Builder toBuilder() {
    // The copy builder starts with both properties set, so build() on it never reports reloading
    // as missing.
    return new Builder(this);
  }

  public static final class Builder extends UserProfile.State.Builder {
    private Profile profile;
    /**
     * Boxed so that null can mean "never set". Profile needs no such check because null is a valid
     * profile.
     */
    private Boolean reloading;
    public Builder() {
    }
    private Builder(UserProfile.State source) {
      this.profile = source.profile();
      this.reloading = source.reloading();
    }
    @Override
    public UserProfile.State.Builder profile(Profile profile) {
      this.profile = profile;
      return this;
    }
    @Override
    public UserProfile.State.Builder reloading(boolean reloading) {
      this.reloading = reloading;
      return this;
    }
    @Override
    public UserProfile.State build() {
      // Collects the names of unset required properties. With only profile set, build throws
      // IllegalStateException "Missing required properties: reloading".
      String missing = "";
      if (this.reloading == null) {
        missing += " reloading";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserProfile_State(
          this.profile,
          this.reloading);
    }
  }

}
