/*
 * Concrete companies feature that can travel through an Android Parcel. writeToParcel writes five
 * strings, the priority map and five lists in a fixed order, and CREATOR reads them back in that
 * same order to rebuild the value through the constructor. The order of writes and the order of
 * reads must stay in step, because Parcel values carry no field names.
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

public final class AutoValue_CompaniesFeature extends $AutoValue_CompaniesFeature {
    public AutoValue_CompaniesFeature(
        String type, 
        String id, 
        String name, 
        String icon, 
        String sorting, 
        Map<String, Double> priority, 
        List<Tag> tags, 
        List<Location> locations, 
        List<Industry> industries, 
        List<Group> levels, 
        List<Sponsor> sponsors) {
        super(type, id, name, icon, sorting, priority, tags, locations, industries, levels, sponsors);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong constructor parameter. The map and lists are read with the
     * CompaniesFeature class loader so their item classes can be found, and the raw casts to Map
     * and List are unchecked.
     */
    public static final Parcelable.Creator<AutoValue_CompaniesFeature> CREATOR 
        = new Parcelable.Creator<AutoValue_CompaniesFeature>() {
        @SuppressWarnings("unchecked")
        @Override
        public AutoValue_CompaniesFeature createFromParcel(Parcel in) {
            return new AutoValue_CompaniesFeature(
                in.readString(), 
                in.readString(), 
                in.readString(), 
                in.readString(), 
                in.readString(), 
                (Map) in.readHashMap(CompaniesFeature.class.getClassLoader()), 
                (List) in.readArrayList(CompaniesFeature.class.getClassLoader()), 
                (List) in.readArrayList(CompaniesFeature.class.getClassLoader()), 
                (List) in.readArrayList(CompaniesFeature.class.getClassLoader()), 
                (List) in.readArrayList(CompaniesFeature.class.getClassLoader()), 
                (List) in.readArrayList(CompaniesFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_CompaniesFeature[] newArray(int size) {
            return new AutoValue_CompaniesFeature[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        dest.writeString(id());
        dest.writeString(name());
        dest.writeString(icon());
        dest.writeString(sorting());
        // The map is read back by readHashMap, so the rebuilt priority is a HashMap whatever map
        // type priority() returned.
        dest.writeMap(priority());
        // These five lists are read back, in order, as the tags, locations, industries, levels and
        // sponsors constructor arguments.
        dest.writeList(tagsList());
        dest.writeList(locationsList());
        dest.writeList(industriesList());
        dest.writeList(levels());
        dest.writeList(sponsors());
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }
}
