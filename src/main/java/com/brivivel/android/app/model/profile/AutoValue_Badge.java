/*
 * Parcelable badge value. writeToParcel writes the id string and then the attrs parcelable with
 * the caller's flags. CREATOR reads them back in that order into the package-private constructor.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_Badge extends $AutoValue_Badge {

    public static final Parcelable.Creator<AutoValue_Badge> CREATOR = new Parcelable.Creator<AutoValue_Badge>() {
        @Override
        public AutoValue_Badge createFromParcel(Parcel in) {
            // readParcelable returns the object built by the CREATOR of the class name written
            // before attrs. A null attrs comes back as null.
            return new AutoValue_Badge(
                    in.readString(),
                    (BadgeAttributes) in.readParcelable(Badge.class.getClassLoader()));
        }

        @Override
        public AutoValue_Badge[] newArray(int size) {
            return new AutoValue_Badge[size];
        }
    };

    AutoValue_Badge(String id, BadgeAttributes attrs) {
        super(id, attrs);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeParcelable(attrs(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
