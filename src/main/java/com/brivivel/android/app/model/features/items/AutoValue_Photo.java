/*
 * Sends a Photo value through an Android Parcel: the constructor forwards its five fields to
 * $AutoValue_Photo, writeToParcel writes them in a fixed order, and CREATOR reads them back in
 * that order.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.media.Image;

import java.util.Map;

public final class AutoValue_Photo extends $AutoValue_Photo {

    public AutoValue_Photo(
        String id,
        Image file,
        String description,
        String type,
        Map<String, Double> priority) {
        super(
            id,
            file,
            description,
            type,
            priority);
    }

    public static final Parcelable.Creator<AutoValue_Photo> CREATOR = new Parcelable.Creator<AutoValue_Photo>() {
        @Override
        public AutoValue_Photo createFromParcel(Parcel source) {
            // Photo's class loader resolves the nested Image. A null file was written as a null
            // marker and comes back as null.
            return new AutoValue_Photo(
                source.readString(),
                source.<Image>readParcelable(Photo.class.getClassLoader()),
                source.readString(),
                source.readString(),
                source.readHashMap(Photo.class.getClassLoader()));
        }

        // Allocates a typed array for the framework, filled with null slots.
        @Override
        public AutoValue_Photo[] newArray(int size) {
            return new AutoValue_Photo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeParcelable(file(), flags);
        dest.writeString(description());
        dest.writeString(type());
        // The priority map is the last entry, so it is also the last read in createFromParcel,
        // where it comes back as a HashMap.
        dest.writeMap(priority());
    }
}
