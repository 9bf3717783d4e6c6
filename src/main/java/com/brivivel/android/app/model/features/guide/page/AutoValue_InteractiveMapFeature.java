/*
 * Makes an interactive maps feature parcelable. writeToParcel writes type, id, name, icon and
 * sorting as strings, then the priority map and then the list of maps. CREATOR reads these seven
 * values back in the same order into the constructor. The parcel holds values by position only, so
 * every property change has to be made in all three places at once.
 */
package com.brivivel.android.app.model.features.guide.page;

import android.os.Parcel;
import android.os.Parcelable;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The final value class of a interactive maps feature, parcelled in the order of its properties.
 */
public final class AutoValue_InteractiveMapFeature extends $AutoValue_InteractiveMapFeature {

    public AutoValue_InteractiveMapFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<InteractiveMap> maps) {
        super(type, id, name, icon, sorting, priority, maps);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_InteractiveMapFeature> CREATOR = new Parcelable.Creator<AutoValue_InteractiveMapFeature>() {
        @Override
        public AutoValue_InteractiveMapFeature createFromParcel(Parcel source) {
            // InteractiveMapFeature's class loader lets readHashMap and readArrayList rebuild the
            // entries as app classes.
            return new AutoValue_InteractiveMapFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(InteractiveMapFeature.class.getClassLoader()),
                source.<InteractiveMap>readArrayList(InteractiveMapFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_InteractiveMapFeature[] newArray(int size) {
            // Parcel calls this when an array of these features is read; the array's slots start
            // out null.
            return new AutoValue_InteractiveMapFeature[size];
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
        dest.writeList(maps());
    }
}
