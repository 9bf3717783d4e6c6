package com.brivivel.android.app.model.features.base;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.IOException;
import java.util.Map;

/**
 * The final value class of a feature of a type the app does not know, parcelled in the order of its properties.
 */
public final class AutoValue_UnknownFeature extends $AutoValue_UnknownFeature {

    public AutoValue_UnknownFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority) {
        super(type, id, name, icon, sorting, priority);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_UnknownFeature> CREATOR = new Parcelable.Creator<AutoValue_UnknownFeature>() {
        @Override
        public AutoValue_UnknownFeature createFromParcel(Parcel source) {
            return new AutoValue_UnknownFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(UnknownFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_UnknownFeature[] newArray(int size) {
            return new AutoValue_UnknownFeature[size];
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
    }
}
