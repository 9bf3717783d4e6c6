/*
 * Makes badge attributes travel through an Android Parcel. The constructor passes all twelve
 * values up to the parent class, writeToParcel flattens them in a fixed order, and CREATOR reads
 * them back in the same order to rebuild an instance. The name string and the tag list are written
 * directly, while each of the other ten strings is preceded by an int marker so a null can be
 * restored as null. Reading and writing must stay in lockstep: changing a field in one place but
 * not the other shifts every later value.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

import java.util.List;

public final class AutoValue_BadgeAttributes extends $AutoValue_BadgeAttributes {

    /**
     * Rebuilds an instance from a Parcel; the argument order here must match the write order in
     * writeToParcel exactly.
     */
    public static final Parcelable.Creator<AutoValue_BadgeAttributes> CREATOR
            = new Parcelable.Creator<AutoValue_BadgeAttributes>() {
        @Override
        public AutoValue_BadgeAttributes createFromParcel(Parcel in) {
            return new AutoValue_BadgeAttributes(
                    in.readString(),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null),
                    in.readArrayList(BadgeAttributes.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_BadgeAttributes[] newArray(int size) {
            return new AutoValue_BadgeAttributes[size];
        }
    };

    public AutoValue_BadgeAttributes(
            String name,
            String firstName,
            String lastName,
            String icon,
            String company,
            String position,
            String phone,
            String email,
            String website,
            String address,
            String bio,
            List<BadgeTag> tags) {
        super(
                name,
                firstName,
                lastName,
                icon,
                company,
                position,
                phone,
                email,
                website,
                address,
                bio,
                tags);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name is written with no null marker, unlike the fields after it, so CREATOR reads it
        // back with a plain readString.
        dest.writeString(name());
        // Each optional field writes 1 and nothing else for null, or 0 followed by the string; for
        // example, a null firstName costs one int, while "Ann" costs an int and a string.
        if (firstName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(firstName());
        }
        if (lastName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(lastName());
        }
        if (icon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(icon());
        }
        if (company() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(company());
        }
        if (position() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(position());
        }
        if (phone() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(phone());
        }
        if (email() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(email());
        }
        if (website() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(website());
        }
        if (address() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(address());
        }
        if (bio() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(bio());
        }

        // Written last, matching readArrayList as the last constructor argument in CREATOR.
        dest.writeList(tags());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
