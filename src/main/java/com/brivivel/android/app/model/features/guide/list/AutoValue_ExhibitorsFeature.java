/*
 * Concrete exhibitors feature that can travel through an Android Parcel. writeToParcel writes five
 * strings, the priority map and five lists, and CREATOR reads them back in exactly that order to
 * call the constructor. Values in a Parcel are positional, so adding or moving a property means
 * changing both sides together.
 */
package com.brivivel.android.app.model.features.guide.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Tag;

import java.util.List;
import java.util.Map;

public final class AutoValue_ExhibitorsFeature extends $AutoValue_ExhibitorsFeature {
    public AutoValue_ExhibitorsFeature(
        String type, 
        String id, 
        String name, 
        String icon, 
        String sorting, 
        Map<String, Double> priority, 
        List<Exhibitor> exhibitors, 
        List<Group> categories, 
        List<Tag> tags, 
        List<Location> locations, 
        List<Industry> industries) {
        super(type, id, name, icon, sorting, priority, exhibitors, categories, tags, locations, industries);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a mismatch would shift every later
     * value into the wrong parameter. The ExhibitorsFeature class loader is used so the item
     * classes inside the map and lists can be resolved, and the raw casts are unchecked.
     */
    public static final Parcelable.Creator<AutoValue_ExhibitorsFeature> CREATOR 
        = new Parcelable.Creator<AutoValue_ExhibitorsFeature>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_ExhibitorsFeature createFromParcel(Parcel in) {
            return new AutoValue_ExhibitorsFeature(
                in.readString(), 
                in.readString(), 
                in.readString(), 
                in.readString(), 
                in.readString(), 
                (Map) in.readHashMap(ExhibitorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(ExhibitorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(ExhibitorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(ExhibitorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(ExhibitorsFeature.class.getClassLoader()), 
                (List) in.readArrayList(ExhibitorsFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_ExhibitorsFeature[] newArray(int size) {
            return new AutoValue_ExhibitorsFeature[size];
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
        // These lists are read back, in order, as the exhibitors, categories, tags, locations and
        // industries constructor arguments.
        dest.writeList(exhibitors());
        dest.writeList(categories());
        dest.writeList(tagsList());
        dest.writeList(locationsList());
        dest.writeList(industriesList());
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
}
