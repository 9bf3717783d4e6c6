/*
 * Concrete Parcelable attendee. writeToParcel flattens every field in one fixed order, and CREATOR
 * reads them back in that same order into the constructor, which passes them to
 * $AutoValue_Attendee. Any field that is added or moved must change both methods together, or
 * values shift into the wrong slots on read.
 */
package com.brivivel.android.app.model.attendee;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;

import java.util.Date;
import java.util.List;

@SuppressWarnings("all")
public final class AutoValue_Attendee extends $AutoValue_Attendee {

  public static final Parcelable.Creator<AutoValue_Attendee> CREATOR = new Parcelable.Creator<AutoValue_Attendee>() {

    @SuppressWarnings("unchecked")
    @Override
    public AutoValue_Attendee createFromParcel(Parcel in) {
      // Nullable dates and inviteStatus are each preceded by an int: 0 means a value follows, and
      // 1 means null with nothing following. Lists are read with Attendee's class loader so their
      // elements can be recreated.
      return new AutoValue_Attendee(
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 1,
          in.readArrayList(Attendee.class.getClassLoader()),
          (Badge) in.readParcelable(Attendee.class.getClassLoader()),
          (Profile) in.readParcelable(Attendee.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(Attendee.class.getClassLoader()),
          in.readArrayList(Attendee.class.getClassLoader()),
          in.readString());
    }

    @Override
    public AutoValue_Attendee[] newArray(int size) {
      return new AutoValue_Attendee[size];
    }

  };

  public AutoValue_Attendee(
      String id,
      String type,
      boolean banned,
      boolean verified,
      Date createdAt,
      Date checkedAt,
      boolean checkedIn,
      List<String> labels,
      Badge badge,
      Profile profile,
      String inviteStatus,
      List<AttendeeQRCode> barcodes,
      List<Persona> personas,
      String availabilityStatus) {
    super(id, type, banned, verified, createdAt, checkedAt, checkedIn, labels, badge, profile, inviteStatus,
        barcodes, personas, availabilityStatus);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(type());
    dest.writeInt(banned() ? 1 : 0);
    dest.writeInt(verified() ? 1 : 0);
    // Example: with createdAt null and checkedAt set, this writes 1, then 0 followed by the
    // serialized Date.
    if (createdAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(createdAt());
    }
    if (checkedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(checkedAt());
    }
    dest.writeInt(checkedIn() ? 1 : 0);
    dest.writeList(labels());
    dest.writeParcelable(badge(), flags);
    dest.writeParcelable(profile(), flags);
    if (inviteStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(inviteStatus());
    }
    dest.writeList(barcodes());
    dest.writeList(personas());
    // Parcel.writeString accepts null by itself, so id, type and availabilityStatus need no
    // presence flag.
    dest.writeString(availabilityStatus());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

}
