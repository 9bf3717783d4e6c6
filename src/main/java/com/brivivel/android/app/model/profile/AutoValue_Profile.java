/*
 * Parcelable profile value. Its three optional fields, inviteStatus, createdAt and badge, are each
 * preceded by an int marker: 0 means the value follows, 1 means it was null and nothing follows.
 * writeToParcel and createFromParcel must keep the same field and marker order. verified travels
 * as its enum constant name, and the two maps and the session list are read with one shared class
 * loader.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.utils.ProfileUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class AutoValue_Profile extends $AutoValue_Profile {

    public static final Parcelable.Creator<AutoValue_Profile> CREATOR = new Parcelable.Creator<AutoValue_Profile>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_Profile createFromParcel(Parcel in) {
            ClassLoader loader = Profile.class.getClassLoader();
            // Example: a profile without an invite status writes id, rev, the int 1 and then the
            // verified name, so the reader sees 1 and skips the readString for that field.
            return new AutoValue_Profile(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    ProfileUtils.EmailVerified.valueOf(in.readString()),
                    in.readInt() == 1,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readInt() == 0 ? (Badge) in.readParcelable(loader) : null,
                    (Map<String, String>) in.readHashMap(loader),
                    (Map<String, String>) in.readHashMap(loader),
                    (List<ProfileSession>) in.readArrayList(loader));
        }

        @Override
        public AutoValue_Profile[] newArray(int size) {
            return new AutoValue_Profile[size];
        }
    };

    AutoValue_Profile(String id, String rev, String inviteStatus, ProfileUtils.EmailVerified verified,
                      boolean isBanned, Date createdAt, Badge badge, Map<String, String> social,
                      Map<String, String> settings, List<ProfileSession> activeSessions) {
        super(id, rev, inviteStatus, verified, isBanned, createdAt, badge, social, settings, activeSessions);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(rev());
        if (inviteStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(inviteStatus());
        }
        // verified is dereferenced here, so it must be non-null. valueOf in createFromParcel
        // throws IllegalArgumentException if the string names no EmailVerified constant.
        dest.writeString(verified().name());
        dest.writeInt(isBanned() ? 1 : 0);
        if (createdAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The Date is written through Java serialization and read back with a cast to Date.
            dest.writeSerializable(createdAt());
        }
        if (badge() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(badge(), flags);
        }
        dest.writeMap(social());
        dest.writeMap(settings());
        dest.writeList(activeSessions());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
