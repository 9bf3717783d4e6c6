/*
 * Parcelable badge tag. It writes id, rev and name as strings, then addedAt through Java
 * serialization. createFromParcel reads them back in that order and casts the last value to Date.
 */
package com.brivivel.android.app.model.profile.tags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class AutoValue_BadgeTag extends $AutoValue_BadgeTag {

    public static final Parcelable.Creator<AutoValue_BadgeTag> CREATOR = new Parcelable.Creator<AutoValue_BadgeTag>() {
        @Override
        public AutoValue_BadgeTag createFromParcel(Parcel in) {
            return new AutoValue_BadgeTag(in.readString(), in.readString(), in.readString(),
                    (Date) in.readSerializable());
        }

        @Override
        public AutoValue_BadgeTag[] newArray(int size) {
            return new AutoValue_BadgeTag[size];
        }
    };

    AutoValue_BadgeTag(String id, String rev, String name, Date addedAt) {
        super(id, rev, name, addedAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(rev());
        dest.writeString(name());
        // No null marker is needed here: writeSerializable of null writes only a null class name,
        // and readSerializable returns null for it.
        dest.writeSerializable(addedAt());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
