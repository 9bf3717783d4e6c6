/*
 * Parcelable value of a photo gallery feature. writeToParcel writes five strings (type, id, name,
 * icon, sorting), then the priority map, then the photo list. createFromParcel reads them back in
 * that order into a new instance.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The final value class of a photo gallery feature, parcelled in the order of its properties.
 */
public final class AutoValue_PhotoGalleryFeature extends $AutoValue_PhotoGalleryFeature {

    public AutoValue_PhotoGalleryFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Photo> photos) {
        super(type, id, name, icon, sorting, priority, photos);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_PhotoGalleryFeature> CREATOR = new Parcelable.Creator<AutoValue_PhotoGalleryFeature>() {
        @Override
        public AutoValue_PhotoGalleryFeature createFromParcel(Parcel source) {
            // readArrayList builds a fresh ArrayList with PhotoGalleryFeature's class loader,
            // which must be able to load the photo classes. The element type is not checked when
            // the list is read.
            return new AutoValue_PhotoGalleryFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(PhotoGalleryFeature.class.getClassLoader()),
                source.<Photo>readArrayList(PhotoGalleryFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_PhotoGalleryFeature[] newArray(int size) {
            return new AutoValue_PhotoGalleryFeature[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(icon());
        dest.writeString(sorting());
        dest.writeMap(priority());
        // writeList passes each photo to Parcel.writeValue, so each photo must be of a type
        // writeValue supports, or the write throws at runtime. A null list is written as -1 and
        // read back as null.
        dest.writeList(photos());
    }
}
