package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;

/**
 * The final value class of a twitter query page, parcelled in the order of its properties.
 */
public final class AutoValue_Query extends $AutoValue_Query {

    public AutoValue_Query(String query, String type, String id, Map<String, Double> priority) {
        super(query, type, id, priority);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_Query> CREATOR = new Parcelable.Creator<AutoValue_Query>() {
        @Override
        public AutoValue_Query createFromParcel(Parcel source) {
            return new AutoValue_Query(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(Query.class.getClassLoader()));
        }

        @Override
        public AutoValue_Query[] newArray(int size) {
            return new AutoValue_Query[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query());
        dest.writeString(type());
        dest.writeString(id());
        dest.writeMap(priority());
    }
}
