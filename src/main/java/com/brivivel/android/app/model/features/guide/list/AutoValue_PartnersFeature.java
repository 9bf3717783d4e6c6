/*
 * Concrete partners feature that can travel through an Android Parcel. writeToParcel writes five
 * strings, the priority map and five lists, and CREATOR reads them back in that same order to call
 * the constructor. Because Parcel values are positional, the value in each write slot becomes
 * whatever constructor parameter reads that slot.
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

public final class AutoValue_PartnersFeature extends $AutoValue_PartnersFeature {
    public AutoValue_PartnersFeature(
        String type, 
        String id, 
        String name, 
        String icon, 
        String sorting, 
        Map<String, Double> priority, 
        List<Tag> tags, 
        List<Location> locations, 
        List<Industry> industries, 
        List<Sponsor> sponsors, 
        List<Group> categories) {
        super(type, id, name, icon, sorting, priority, tags, locations, industries, sponsors, categories);
    }

    /**
     * Reads fields in the order writeToParcel writes them, using the PartnersFeature class loader
     * so the item classes inside the map and lists can be resolved; the raw casts to Map and List
     * are unchecked.
     */
    public static final Parcelable.Creator<AutoValue_PartnersFeature> CREATOR 
        = new Parcelable.Creator<AutoValue_PartnersFeature>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_PartnersFeature createFromParcel(Parcel in) {
            return new AutoValue_PartnersFeature(
                in.readString(), 
                in.readString(), 
                in.readString(), 
                in.readString(), 
                in.readString(), 
                (Map) in.readHashMap(PartnersFeature.class.getClassLoader()), 
                (List) in.readArrayList(PartnersFeature.class.getClassLoader()), 
                (List) in.readArrayList(PartnersFeature.class.getClassLoader()), 
                (List) in.readArrayList(PartnersFeature.class.getClassLoader()), 
                (List) in.readArrayList(PartnersFeature.class.getClassLoader()), 
                (List) in.readArrayList(PartnersFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_PartnersFeature[] newArray(int size) {
            return new AutoValue_PartnersFeature[size];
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
        // These lists are read back, in order, as the tags, locations, industries, sponsors and
        // categories constructor arguments, so levels() written last becomes the categories
        // argument.
        dest.writeList(tagsList());
        dest.writeList(locationsList());
        dest.writeList(industriesList());
        dest.writeList(sponsors());
        dest.writeList(levels());
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
}
