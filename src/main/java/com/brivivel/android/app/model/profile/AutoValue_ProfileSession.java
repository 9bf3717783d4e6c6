/*
 * Parcelable session value. It writes current as the int 1 or 0, then the name, token and platform
 * strings, then latestActivity behind a null marker (0 means a serialized Date follows, 1 means
 * null). createFromParcel reads the same sequence.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class AutoValue_ProfileSession extends $AutoValue_ProfileSession {

    public static final Parcelable.Creator<AutoValue_ProfileSession> CREATOR = new Parcelable.Creator<AutoValue_ProfileSession>() {
        @Override
        public AutoValue_ProfileSession createFromParcel(Parcel in) {
            // current reads as true only for 1, matching the 1 or 0 that writeToParcel writes.
            return new AutoValue_ProfileSession(
                    in.readInt() == 1,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? (Date) in.readSerializable() : null);
        }

        @Override
        public AutoValue_ProfileSession[] newArray(int size) {
            return new AutoValue_ProfileSession[size];
        }
    };

    AutoValue_ProfileSession(boolean current, String name, String token, String platform, Date latestActivity) {
        super(current, name, token, platform, latestActivity);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current() ? 1 : 0);
        dest.writeString(name());
        dest.writeString(token());
        dest.writeString(platform());
        // The marker keeps the reader from calling readSerializable when no Date was written.
        if (latestActivity() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(latestActivity());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
