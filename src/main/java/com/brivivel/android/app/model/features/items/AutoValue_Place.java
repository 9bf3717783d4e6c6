/*
 * Parcelable value of a map place. The two coordinates go first as doubles, then five strings, the
 * priority map, two more strings, the group id list and finally the nested Group. createFromParcel
 * reads them in exactly that sequence to rebuild the place.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import java.util.Map;

/**
 * The final value class of a map place, parcelled in the order of its properties.
 */
public final class AutoValue_Place extends $AutoValue_Place {

    public AutoValue_Place(double lat, double lng, String address, String description, String name, String type, String id, Map<String, Double> priority, String featureId, String placeholderIcon, List<String> group, Group placeGroup) {
        super(lat, lng, address, description, name, type, id, priority, featureId, placeholderIcon, group, placeGroup);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_Place> CREATOR = new Parcelable.Creator<AutoValue_Place>() {
        @Override
        public AutoValue_Place createFromParcel(Parcel source) {
            // lat and lng are primitives, so unlike the strings they can never come back null.
            // readParcelable looks up the CREATOR of the class name written ahead of placeGroup,
            // such as AutoValue_Group, through Place's class loader.
            return new AutoValue_Place(
                source.readDouble(),
                source.readDouble(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(Place.class.getClassLoader()),
                source.readString(),
                source.readString(),
                source.<String>readArrayList(Place.class.getClassLoader()),
                source.<Group>readParcelable(Place.class.getClassLoader()));
        }

        @Override
        public AutoValue_Place[] newArray(int size) {
            return new AutoValue_Place[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat());
        dest.writeDouble(lng());
        dest.writeString(address());
        dest.writeString(description());
        dest.writeString(name());
        dest.writeString(type());
        dest.writeString(id());
        dest.writeMap(priority());
        dest.writeString(featureId());
        dest.writeString(placeholderIcon());
        dest.writeList(group());
        // writeParcelable writes the group's runtime class name before its own fields and passes
        // the flags on. A null placeGroup writes only a null name and reads back as null.
        dest.writeParcelable(placeGroup(), flags);
    }
}
