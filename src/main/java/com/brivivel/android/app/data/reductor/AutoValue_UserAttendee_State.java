/*
 * Immutable user attendee state made of an optional Attendee and a reloading flag. Builder needs
 * only reloading, so a state can exist with no attendee. toBuilder() copies a state into a builder
 * for single-field changes. equals and hashCode treat a null attendee as a valid value.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.Attendee;

public final class AutoValue_UserAttendee_State extends UserAttendee.State {

  private final Attendee attendee;
  private final boolean reloading;

  @Override
  public Attendee attendee() {
    return attendee;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserAttendee.State) {
      UserAttendee.State that = (UserAttendee.State) o;
      // A null attendee matches only a null attendee, and any UserAttendee.State implementation
      // can be compared.
      return ((this.attendee == null) ? (that.attendee() == null) : this.attendee.equals(that.attendee()))
           && (this.reloading == that.reloading());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example with attendee null and reloading false: 1 times 1000003 gives 1000003, XOR 0 leaves
    // it unchanged, multiplying by 1000003 again overflows int to -721379959, and XOR 1237 gives
    // -721381028.
    int h = 1;
    h *= 1000003;
    h ^= (attendee == null) ? 0 : this.attendee.hashCode();
    h *= 1000003;
    h ^= this.reloading ? 1231 : 1237;
    return h;
  }

  @Override
  public boolean reloading() {
    return reloading;
  }

  @Override
  public UserAttendee.State.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "State{"
         + "attendee=" + attendee + ", "
         + "reloading=" + reloading
        + "}";
  }

  private AutoValue_UserAttendee_State(
      Attendee attendee,
      boolean reloading) {
    this.attendee = attendee;
    this.reloading = reloading;
  }

  public static final class Builder extends UserAttendee.State.Builder {
    private Attendee attendee;
    /**
     * Boxed so that build() can tell an unset reloading from false.
     */
    private Boolean reloading;
    public Builder() {
    }
    private Builder(UserAttendee.State source) {
      this.attendee = source.attendee();
      this.reloading = source.reloading();
    }
    @Override
    public UserAttendee.State.Builder attendee(Attendee attendee) {
      // Accepts null with no check, since attendee is optional in build().
      this.attendee = attendee;
      return this;
    }
    @Override
    public UserAttendee.State.Builder reloading(boolean reloading) {
      this.reloading = reloading;
      return this;
    }
    @Override
    public UserAttendee.State build() {
      // reloading is the only required property, so the only possible failure message is "Missing
      // required properties: reloading".
      String missing = "";
      if (this.reloading == null) {
        missing += " reloading";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserAttendee_State(
          this.attendee,
          this.reloading);
    }
  }

}
