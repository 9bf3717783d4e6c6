/*
 * Parcelable value of a list group. writeToParcel writes name, id, type, the priority map and the
 * icon id. createFromParcel reads them back in that order and passes them to the superclass
 * constructor.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;

/**
 * The final value class of a group of a list, parcelled in the order of its properties.
 */
public final class AutoValue_Group extends $AutoValue_Group {

    public AutoValue_Group(String name, String id, String type, Map<String, Double> priority, int iconId) {
        super(name, id, type, priority, iconId);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_Group> CREATOR = new Parcelable.Creator<AutoValue_Group>() {
        @Override
        public AutoValue_Group createFromParcel(Parcel source) {
            // A null string or a null priority map comes back as null, because Parcel writes each
            // of them as a length of -1.
            return new AutoValue_Group(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(Group.class.getClassLoader()),
                source.readInt());
        }

        @Override
        public AutoValue_Group[] newArray(int size) {
            return new AutoValue_Group[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeString(id());
        dest.writeString(type());
        // Any write added or moved here must be matched in createFromParcel, or each later value
        // is read from the wrong position.
        dest.writeMap(priority());
        dest.writeInt(iconId());
    }
}
