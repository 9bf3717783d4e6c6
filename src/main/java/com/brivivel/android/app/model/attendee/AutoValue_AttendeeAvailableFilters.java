/*
 * Parcelable form of AttendeeAvailableFilters. The tag list goes first, then the four flags as
 * ints in the order twitter, facebook, chatter, linkedin. CREATOR reads them back in the same
 * order.
 */
package com.brivivel.android.app.model.attendee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("all")
public final class AutoValue_AttendeeAvailableFilters extends $AutoValue_AttendeeAvailableFilters {

  public static final Parcelable.Creator<AutoValue_AttendeeAvailableFilters> CREATOR = new Parcelable.Creator<AutoValue_AttendeeAvailableFilters>() {

    @SuppressWarnings("unchecked")
    @Override
    public AutoValue_AttendeeAvailableFilters createFromParcel(Parcel in) {
      // A flag is true only when its int is 1. Reading the flags out of order would silently swap
      // them, for example putting facebook's value into twitterAvailable.
      return new AutoValue_AttendeeAvailableFilters(
          in.readArrayList(AttendeeAvailableFilters.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1);
    }

    @Override
    public AutoValue_AttendeeAvailableFilters[] newArray(int size) {
      return new AutoValue_AttendeeAvailableFilters[size];
    }

  };

  public AutoValue_AttendeeAvailableFilters(
      List<String> tags,
      boolean twitterAvailable,
      boolean facebookAvailable,
      boolean chatterAvailable,
      boolean linkedinAvailable) {
    super(tags, twitterAvailable, facebookAvailable, chatterAvailable, linkedinAvailable);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written with writeList to match readArrayList on the reading side.
    dest.writeList(tags());
    dest.writeInt(twitterAvailable() ? 1 : 0);
    dest.writeInt(facebookAvailable() ? 1 : 0);
    dest.writeInt(chatterAvailable() ? 1 : 0);
    dest.writeInt(linkedinAvailable() ? 1 : 0); }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

}
