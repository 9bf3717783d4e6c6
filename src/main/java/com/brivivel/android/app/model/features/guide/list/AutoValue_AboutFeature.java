/*
 * Makes an about feature parcelable. writeToParcel writes type, id, name, icon and sorting as
 * strings, then the priority map, then the list of sections. CREATOR reads the same seven values
 * back in that order and passes them to the constructor, so a change to a property means changing
 * all three in step.
 */
package com.brivivel.android.app.model.features.guide.list;

import android.os.Parcel;
import android.os.Parcelable;
import com.brivivel.android.app.model.features.items.AboutSection;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The final value class of a about feature, parcelled in the order of its properties.
 */
public final class AutoValue_AboutFeature extends $AutoValue_AboutFeature {

    public AutoValue_AboutFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<AboutSection> sections) {
        super(type, id, name, icon, sorting, priority, sections);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_AboutFeature> CREATOR = new Parcelable.Creator<AutoValue_AboutFeature>() {
        @Override
        public AutoValue_AboutFeature createFromParcel(Parcel source) {
            // The priority map comes back through readHashMap and the sections through
            // readArrayList. Both use AboutFeature's class loader, so their entries resolve to the
            // app's classes.
            return new AutoValue_AboutFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(AboutFeature.class.getClassLoader()),
                source.<AboutSection>readArrayList(AboutFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_AboutFeature[] newArray(int size) {
            return new AutoValue_AboutFeature[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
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
        dest.writeList(sections());
    }
}
