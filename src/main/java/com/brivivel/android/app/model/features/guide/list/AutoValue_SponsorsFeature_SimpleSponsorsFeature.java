/*
 * Concrete simple sponsors feature, nested under SponsorsFeature, that can travel through an
 * Android Parcel. writeToParcel writes five strings, the priority map and five lists, and CREATOR
 * reads them back in the same order to rebuild the value through the constructor. Parcel values
 * are positional, so the write order and the read order must be changed together whenever a
 * property is added or moved.
 */
package com.brivivel.android.app.model.features.guide.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Tag;

import java.util.List;
import java.util.Map;

public final class AutoValue_SponsorsFeature_SimpleSponsorsFeature
        extends $AutoValue_SponsorsFeature_SimpleSponsorsFeature {
    public AutoValue_SponsorsFeature_SimpleSponsorsFeature(
        String type, 
        String id, 
        String name, 
        String icon, 
        String sorting, 
        Map<String, Double> priority, 
        List<Sponsor> items, 
        List<Tag> tags, 
        List<Location> locations, 
        List<Industry> industries, 
        List<Group> levels) {
        super(type, id, name, icon, sorting, priority, items, tags, locations, industries, levels);
    }

    /**
     * Reads fields in the order writeToParcel writes them. The class loader of the nested
     * SponsorsFeature.SimpleSponsorsFeature type is used so the item classes inside the map and
     * lists can be found, and the raw casts are unchecked.
     */
    public static final Parcelable.Creator<AutoValue_SponsorsFeature_SimpleSponsorsFeature> CREATOR 
        = new Parcelable.Creator<AutoValue_SponsorsFeature_SimpleSponsorsFeature>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_SponsorsFeature_SimpleSponsorsFeature createFromParcel(Parcel in) {
            return new AutoValue_SponsorsFeature_SimpleSponsorsFeature(
                in.readString(), 
                in.readString(), 
                in.readString(), 
                in.readString(), 
                in.readString(), 
                (Map) in.readHashMap(SponsorsFeature.SimpleSponsorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(SponsorsFeature.SimpleSponsorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(SponsorsFeature.SimpleSponsorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(SponsorsFeature.SimpleSponsorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(SponsorsFeature.SimpleSponsorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(SponsorsFeature.SimpleSponsorsFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_SponsorsFeature_SimpleSponsorsFeature[] newArray(int size) {
            return new AutoValue_SponsorsFeature_SimpleSponsorsFeature[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(icon());
        dest.writeString(sorting());
        // The map comes back from readHashMap as a HashMap, whatever map type priority() returned.
        dest.writeMap(priority());
        // These lists are read back, in order, as the items, tags, locations, industries and
        // levels constructor arguments, so sponsors() becomes the items argument.
        dest.writeList(sponsors());
        dest.writeList(tagsList());
        dest.writeList(locationsList());
        dest.writeList(industriesList());
        dest.writeList(levels());
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
}
