/*
 * Makes ScheduleFeature.Settings Parcelable. The time zone id is written as a string and each flag
 * as an int, 1 for true and 0 for false. CREATOR reads them back in the same order.
 */
package com.brivivel.android.app.model.features.guide;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_ScheduleFeature_Settings extends $AutoValue_ScheduleFeature_Settings {
  public static final Parcelable.Creator<AutoValue_ScheduleFeature_Settings> CREATOR = new Parcelable
                                            .Creator<AutoValue_ScheduleFeature_Settings>() {

    @Override
    public AutoValue_ScheduleFeature_Settings createFromParcel(Parcel in) {
      // A flag reads back as true only when the stored int is exactly 1; any other value gives
      // false.
      return new AutoValue_ScheduleFeature_Settings(
          in.readString(), 
          in.readInt() == 1, 
          in.readInt() == 1, 
          in.readInt() == 1);
    }

    @Override
    public AutoValue_ScheduleFeature_Settings[] newArray(int size) {
      return new AutoValue_ScheduleFeature_Settings[size];
    }
  };

  public AutoValue_ScheduleFeature_Settings(
      String timeZone,
      boolean multiTrack,
      boolean isPersonalized,
      boolean forRegistration) {
    super(timeZone, multiTrack, isPersonalized, forRegistration);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(timeZone());
    dest.writeInt(multiTrack()? 1 : 0);
    dest.writeInt(isPersonalized()? 1 : 0);
    dest.writeInt(forRegistration()? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
