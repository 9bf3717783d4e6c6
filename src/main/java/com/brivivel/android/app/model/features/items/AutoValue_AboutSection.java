/*
 * Adds parcel support to an about section, writing its seven values to an Android Parcel and
 * rebuilding an instance from one. writeToParcel and CREATOR must agree on the order: id, title,
 * content, type, the priority map, featureId, featureName.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;

/**
 * The final value class of a about section, parcelled in the order of its properties.
 */
public final class AutoValue_AboutSection extends $AutoValue_AboutSection {

    public AutoValue_AboutSection(String id, String title, String content, String type, Map<String, Double> priority, String featureId, String featureName) {
        super(id, title, content, type, priority, featureId, featureName);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_AboutSection> CREATOR = new Parcelable.Creator<AutoValue_AboutSection>() {
        @Override
        public AutoValue_AboutSection createFromParcel(Parcel source) {
            // Six values are plain strings, so a read out of order would still succeed but put,
            // for example, the title into id; the map is read with this model's class loader.
            return new AutoValue_AboutSection(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(AboutSection.class.getClassLoader()),
                source.readString(),
                source.readString());
        }

        @Override
        public AutoValue_AboutSection[] newArray(int size) {
            return new AutoValue_AboutSection[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(title());
        dest.writeString(content());
        dest.writeString(type());
        dest.writeMap(priority());
        dest.writeString(featureId());
        dest.writeString(featureName());
    }
}
