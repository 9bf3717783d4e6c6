/*
 * Makes an event organizer parcelable. writeToParcel writes the id and then the name as strings.
 * CREATOR reads two strings back in that same order and rebuilds the organizer through the
 * package-private constructor, so these pieces must change together.
 */
package com.brivivel.android.app.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_EventOrganizer extends $AutoValue_EventOrganizer {

    public static final Parcelable.Creator<AutoValue_EventOrganizer> CREATOR = new Parcelable.Creator<AutoValue_EventOrganizer>() {
        @Override
        public AutoValue_EventOrganizer createFromParcel(Parcel in) {
            return new AutoValue_EventOrganizer(in.readString(), in.readString());
        }

        @Override
        public AutoValue_EventOrganizer[] newArray(int size) {
            return new AutoValue_EventOrganizer[size];
        }
    };

    AutoValue_EventOrganizer(String id, String name) {
        super(id, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
