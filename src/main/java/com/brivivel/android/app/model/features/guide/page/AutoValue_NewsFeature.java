/*
 * Makes a news feature parcelable. writeToParcel writes type, id, name, icon and sorting as
 * strings, then the priority map and then the list of feeds. CREATOR reads them back in that order
 * for the constructor. Values are matched by position, so all three must keep one order.
 */
package com.brivivel.android.app.model.features.guide.page;

import android.os.Parcel;
import android.os.Parcelable;
import com.brivivel.android.app.model.features.items.Feed;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The final value class of a news feature, parcelled in the order of its properties.
 */
public final class AutoValue_NewsFeature extends $AutoValue_NewsFeature {

    public AutoValue_NewsFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Feed> feeds) {
        super(type, id, name, icon, sorting, priority, feeds);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_NewsFeature> CREATOR = new Parcelable.Creator<AutoValue_NewsFeature>() {
        @Override
        public AutoValue_NewsFeature createFromParcel(Parcel source) {
            // NewsFeature's class loader is given to the map and list reads so the Feed entries
            // can be found.
            return new AutoValue_NewsFeature(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(NewsFeature.class.getClassLoader()),
                source.<Feed>readArrayList(NewsFeature.class.getClassLoader()));
        }

        @Override
        public AutoValue_NewsFeature[] newArray(int size) {
            return new AutoValue_NewsFeature[size];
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
        // The feeds list is written last, just as readArrayList reads it last.
        dest.writeList(feeds());
    }
}
