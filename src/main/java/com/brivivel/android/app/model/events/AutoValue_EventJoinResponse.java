/*
 * Moves a join reply through a Parcel: id and rev as strings, then the optional map of suggested
 * field values behind a presence marker.
 */
package com.brivivel.android.app.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public final class AutoValue_EventJoinResponse extends $AutoValue_EventJoinResponse {

    public static final Parcelable.Creator<AutoValue_EventJoinResponse> CREATOR = new Parcelable.Creator<AutoValue_EventJoinResponse>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_EventJoinResponse createFromParcel(Parcel in) {
            // A marker of 0 means a map follows and is read as a HashMap, and 1 means null. For
            // example, a parcel holding "e1", "r2", 1 restores with suggestedFields null.
            return new AutoValue_EventJoinResponse(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? (Map<String, String>) in.readHashMap(Map.class.getClassLoader()) : null);
        }

        @Override
        public AutoValue_EventJoinResponse[] newArray(int size) {
            return new AutoValue_EventJoinResponse[size];
        }
    };

    AutoValue_EventJoinResponse(String id, String rev, Map<String, String> suggestedFields) {
        super(id, rev, suggestedFields);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(rev());
        // The marker goes before the map so the reader knows whether to read one.
        if (suggestedFields() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeMap(suggestedFields());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
