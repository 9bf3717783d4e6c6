/*
 * Makes a team feature parcelable with the same layout as the staff feature: type, id, name, icon
 * and sorting as strings, then the priority map, the groups list and the speakers list.
 * writeToParcel, createFromParcel and the constructor all follow that order. A parcel keeps no
 * names and is read purely by position, so a change to one of the three must be mirrored in the
 * other two.
 */
package com.brivivel.android.app.model.features.guide.list;

import android.os.Parcel;
import android.os.Parcelable;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
import java.util.List;
import java.util.Map;

/**
 * The final value class of a team feature, parcelled in the order of its properties.
 */
public final class AutoValue_TeamFeature extends $AutoValue_TeamFeature {

    public AutoValue_TeamFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Group> groups, List<Speaker> speakers) {
        super(type, id, name, icon, sorting, priority, groups, speakers);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_TeamFeature> CREATOR = new Parcelable.Creator<AutoValue_TeamFeature>() {
        @Override
        public AutoValue_TeamFeature createFromParcel(Parcel source) {
            // The reads use TeamFeature's class loader, so the list entries resolve to Group and
            // Speaker.
            return new AutoValue_TeamFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(TeamFeature.class.getClassLoader()),
                source.<Group>readArrayList(TeamFeature.class.getClassLoader()),
                source.<Speaker>readArrayList(TeamFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_TeamFeature[] newArray(int size) {
            return new AutoValue_TeamFeature[size];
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
        // The priority map is written before the two lists, matching the readHashMap call that
        // comes before the readArrayList calls.
        dest.writeMap(priority());
        dest.writeList(groups());
        dest.writeList(speakers());
    }
}
