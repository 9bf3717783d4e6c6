/*
 * Makes a staff feature parcelable. writeToParcel writes type, id, name, icon and sorting as
 * strings, then the priority map, then the groups list and after it the speakers list. CREATOR
 * reads the eight values back in the same order for the constructor. Groups come before speakers
 * in all three places, and that order must stay the same in each.
 */
package com.brivivel.android.app.model.features.guide.list;

import android.os.Parcel;
import android.os.Parcelable;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
import java.util.List;
import java.util.Map;

/**
 * The final value class of a staff feature, parcelled in the order of its properties.
 */
public final class AutoValue_StaffFeature extends $AutoValue_StaffFeature {

    public AutoValue_StaffFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Group> groups, List<Speaker> speakers) {
        super(type, id, name, icon, sorting, priority, groups, speakers);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_StaffFeature> CREATOR = new Parcelable.Creator<AutoValue_StaffFeature>() {
        @Override
        public AutoValue_StaffFeature createFromParcel(Parcel source) {
            // StaffFeature's class loader is passed to every map and list read, so the Group and
            // Speaker entries can be rebuilt.
            return new AutoValue_StaffFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(StaffFeature.class.getClassLoader()),
                source.<Group>readArrayList(StaffFeature.class.getClassLoader()),
                source.<Speaker>readArrayList(StaffFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_StaffFeature[] newArray(int size) {
            return new AutoValue_StaffFeature[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is zero.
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
        dest.writeList(groups());
        dest.writeList(speakers());
    }
}
