/*
 * Makes a twitter feature parcelable. writeToParcel writes type, id, name, icon and sorting as
 * strings, then the priority map, then the list of queries. CREATOR reads them back in that order
 * into the constructor. A parcel is read by position, so all three must list the properties in the
 * same order.
 */
package com.brivivel.android.app.model.features.guide.page;

import android.os.Parcel;
import android.os.Parcelable;
import com.brivivel.android.app.model.features.items.Query;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The final value class of a twitter feature, parcelled in the order of its properties.
 */
public final class AutoValue_TwitterFeature extends $AutoValue_TwitterFeature {

    public AutoValue_TwitterFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Query> queries) {
        super(type, id, name, icon, sorting, priority, queries);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_TwitterFeature> CREATOR = new Parcelable.Creator<AutoValue_TwitterFeature>() {
        @Override
        public AutoValue_TwitterFeature createFromParcel(Parcel source) {
            // TwitterFeature's class loader is passed to the map and list reads, so the Query
            // entries resolve to the app's class.
            return new AutoValue_TwitterFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(TwitterFeature.class.getClassLoader()),
                source.<Query>readArrayList(TwitterFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_TwitterFeature[] newArray(int size) {
            return new AutoValue_TwitterFeature[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since the parcel holds no file descriptors.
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
        dest.writeList(queries());
    }
}
