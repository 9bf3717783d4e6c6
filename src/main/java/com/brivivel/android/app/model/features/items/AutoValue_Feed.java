/*
 * Adds parcel support to a feed item, writing title, url, type, id and the priority map to an
 * Android Parcel and reading them back in that same order through CREATOR.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;

/**
 * The final value class of a news feed page, parcelled in the order of its properties.
 */
public final class AutoValue_Feed extends $AutoValue_Feed {

    public AutoValue_Feed(String title, String url, String type, String id, Map<String, Double> priority) {
        super(title, url, type, id, priority);
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_Feed> CREATOR = new Parcelable.Creator<AutoValue_Feed>() {
        @Override
        public AutoValue_Feed createFromParcel(Parcel source) {
            // The four strings share one type, so this sequence must mirror writeToParcel exactly,
            // or values such as url and id would swap without any error.
            return new AutoValue_Feed(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readHashMap(Feed.class.getClassLoader()));
        }

        @Override
        public AutoValue_Feed[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new AutoValue_Feed[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());
        dest.writeString(url());
        dest.writeString(type());
        dest.writeString(id());
        dest.writeMap(priority());
    }
}
