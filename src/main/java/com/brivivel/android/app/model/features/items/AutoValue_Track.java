/*
 * Parcelable value of a schedule track. writeToParcel writes color, title, type and id as strings
 * and the priority map last. createFromParcel reads the same five values in the same order into a
 * new instance.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.IOException;
import java.util.Map;

/**
 * The final value class of a schedule track, parcelled in the order of its properties.
 */
public final class AutoValue_Track extends $AutoValue_Track {

    public AutoValue_Track(String color, String title, String type, String id, Map<String, Double> priority) {
        super(color, title, type, id, priority);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_Track> CREATOR = new Parcelable.Creator<AutoValue_Track>() {
        @Override
        public AutoValue_Track createFromParcel(Parcel source) {
            // The four readString calls map to color, title, type and id by position alone, so
            // swapping two writes would silently swap those fields without any error.
            return new AutoValue_Track(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(Track.class.getClassLoader()));
        }

        @Override
        public AutoValue_Track[] newArray(int size) {
            return new AutoValue_Track[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color());
        dest.writeString(title());
        dest.writeString(type());
        dest.writeString(id());
        dest.writeMap(priority());
    }
}
