/*
 * Makes ScheduleFeature values Parcelable so that Android parcels can carry them. writeToParcel
 * writes the ten properties in constructor order, and CREATOR reads them back in that same order.
 * Adding or moving a property therefore means changing both sequences together.
 */
package com.brivivel.android.app.model.features.guide;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.model.registration.Registration;

import java.util.List;
import java.util.Map;

public final class AutoValue_ScheduleFeature extends $AutoValue_ScheduleFeature {
  public static final Parcelable.Creator<AutoValue_ScheduleFeature> CREATOR = new Parcelable
                                            .Creator<AutoValue_ScheduleFeature>() {

    // CREATOR is the static field Android looks up to rebuild this class from a parcel.
    @Override
    public AutoValue_ScheduleFeature createFromParcel(Parcel in) {
      // The reads must mirror writeToParcel exactly. The map and lists use ScheduleFeature's class
      // loader, which has to be able to load Track, Day and the nested parcelables.
      return new AutoValue_ScheduleFeature(
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readHashMap(ScheduleFeature.class.getClassLoader()), 
          in.readArrayList(ScheduleFeature.class.getClassLoader()), 
          in.readArrayList(ScheduleFeature.class.getClassLoader()), 
          in.readParcelable(ScheduleFeature.class.getClassLoader()), 
          in.readParcelable(ScheduleFeature.class.getClassLoader()));
    }

    @Override
    public AutoValue_ScheduleFeature[] newArray(int size) {
      return new AutoValue_ScheduleFeature[size];
    }
  };

  public AutoValue_ScheduleFeature(
      String type,
      String id,
      String name,
      String icon,
      String sorting,
      Map<String, Double> priority,
      List<Track> tracks,
      List<Day> days,
      Registration registration,
      Settings settings) {
    super(type, id, name, icon, sorting, priority, tracks, days, registration, settings);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type());
    dest.writeString(id());
    dest.writeString(name());
    dest.writeString(icon());
    dest.writeString(sorting());
    // priority goes out as a generic map and tracks and days as generic lists, matching
    // readHashMap and readArrayList on the way back.
    dest.writeMap(priority());
    dest.writeList(tracks());
    dest.writeList(days());
    dest.writeParcelable(registration(), flags);
    dest.writeParcelable(settings(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
