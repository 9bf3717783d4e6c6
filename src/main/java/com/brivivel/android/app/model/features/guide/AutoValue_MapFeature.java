/*
 * Makes a maps feature parcelable. writeToParcel writes the five string properties (type, id,
 * name, icon and sorting), then the priority map, then the places list and then the groups list.
 * CREATOR's createFromParcel reads them back in exactly that order and passes them to the
 * constructor, whose parameters follow the same order. If a property is added, removed or moved,
 * change writeToParcel, createFromParcel and the constructor together, or values will land in the
 * wrong slots.
 */
package com.brivivel.android.app.model.features.guide;

import android.os.Parcel;
import android.os.Parcelable;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import java.util.List;
import java.util.Map;
import lombok.SneakyThrows;

/**
 * The final value class of a maps feature, parcelled in the order of its properties.
 */
public final class AutoValue_MapFeature extends $AutoValue_MapFeature {

    public AutoValue_MapFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Place> places, List<Group> groups) {
        super(type, id, name, icon, sorting, priority, places, groups);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_MapFeature> CREATOR = new Parcelable.Creator<AutoValue_MapFeature>() {
        @Override
        public AutoValue_MapFeature createFromParcel(Parcel source) {
            // Each read passes MapFeature's class loader, so the map and list entries can be
            // rebuilt as the app's own classes.
            return new AutoValue_MapFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(MapFeature.class.getClassLoader()),
                source.<Place>readArrayList(MapFeature.class.getClassLoader()),
                source.<Group>readArrayList(MapFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_MapFeature[] newArray(int size) {
            return new AutoValue_MapFeature[size];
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
        dest.writeList(places());
        dest.writeList(groups());
    }
}
