/*
 * Makes the simple speakers feature parcelable. writeToParcel writes type, id, name, icon and
 * sorting as strings, then the priority map, then the speakers list and then the groups list.
 * CREATOR reads them back in that order and passes them to the constructor. Here speakers come
 * before groups, the reverse of the staff and team features, so take care when copying code
 * between them: swapping the two reads would put group entries in the speakers slot.
 */
package com.brivivel.android.app.model.features.guide.list;

import android.os.Parcel;
import android.os.Parcelable;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The final value class of a speakers feature, parcelled in the order of its properties.
 */
public final class AutoValue_SpeakersFeature_SimpleSpeakersFeature extends $AutoValue_SpeakersFeature_SimpleSpeakersFeature {

    public AutoValue_SpeakersFeature_SimpleSpeakersFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Speaker> speakers, List<Group> groups) {
        super(type, id, name, icon, sorting, priority, speakers, groups);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_SpeakersFeature_SimpleSpeakersFeature> CREATOR = new Parcelable.Creator<AutoValue_SpeakersFeature_SimpleSpeakersFeature>() {
        @Override
        public AutoValue_SpeakersFeature_SimpleSpeakersFeature createFromParcel(Parcel source) {
            // Every read uses the class loader of SpeakersFeature.SimpleSpeakersFeature, so the
            // Speaker and Group entries are rebuilt as the app's classes.
            return new AutoValue_SpeakersFeature_SimpleSpeakersFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(SpeakersFeature.SimpleSpeakersFeature.class.getClassLoader()),
                source.<Speaker>readArrayList(SpeakersFeature.SimpleSpeakersFeature.class.getClassLoader()),
                source.<Group>readArrayList(SpeakersFeature.SimpleSpeakersFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_SpeakersFeature_SimpleSpeakersFeature[] newArray(int size) {
            // Lets Parcel build a typed array when a whole array of these features is read.
            return new AutoValue_SpeakersFeature_SimpleSpeakersFeature[size];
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
        dest.writeList(speakers());
        dest.writeList(groups());
    }
}
