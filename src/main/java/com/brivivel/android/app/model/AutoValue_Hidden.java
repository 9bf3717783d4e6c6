/*
 * Carries a hidden flag with an optional reason and author across a Parcel. writeToParcel and
 * CREATOR must stay in step: status comes first as an int, then each nullable string is preceded
 * by a marker int, 1 for null and 0 for present, and the string follows only when present.
 */
package com.brivivel.android.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_Hidden extends $AutoValue_Hidden {

    public static final Parcelable.Creator<AutoValue_Hidden> CREATOR = new Parcelable.Creator<AutoValue_Hidden>() {
        @Override
        public AutoValue_Hidden createFromParcel(Parcel in) {
            // Arguments are read left to right, which matches the write order. For example, a
            // parcel holding 1, 0, "spam", 1 restores status true, reason "spam" and by null.
            return new AutoValue_Hidden(
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Hidden[] newArray(int size) {
            return new AutoValue_Hidden[size];
        }
    };

    AutoValue_Hidden(boolean status, String reason, String by) {
        super(status, reason, by);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status() ? 1 : 0);
        if (reason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(reason());
        }
        if (by() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(by());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
