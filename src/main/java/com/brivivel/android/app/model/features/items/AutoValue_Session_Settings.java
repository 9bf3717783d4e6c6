/*
 * Sends the Session.Settings value through an Android Parcel: the constructor forwards the zone,
 * feature identifiers, track list and two flags to $AutoValue_Session_Settings, writeToParcel
 * writes them in order, and CREATOR reads them back in the same order.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.threeten.bp.ZoneId;

public final class AutoValue_Session_Settings extends $AutoValue_Session_Settings {

    public AutoValue_Session_Settings(
        ZoneId zoneId,
        String featureId,
        String featureName,
        List<Track> trackList,
        boolean multiTracks,
        boolean personalized) {
        super(
            zoneId,
            featureId,
            featureName,
            trackList,
            multiTracks,
            personalized);
    }

    public static final Parcelable.Creator<AutoValue_Session_Settings> CREATOR = new Parcelable.Creator<AutoValue_Session_Settings>() {
        @Override
        public AutoValue_Session_Settings createFromParcel(Parcel source) {
            return new AutoValue_Session_Settings(
                (ZoneId) source.readSerializable(),
                source.readString(),
                source.readString(),
                source.<Track>readArrayList(Session.Settings.class.getClassLoader()),
                source.readInt() == 1,
                source.readInt() == 1);
        }

        @Override
        public AutoValue_Session_Settings[] newArray(int size) {
            return new AutoValue_Session_Settings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(zoneId());
        dest.writeString(featureId());
        dest.writeString(featureName());
        dest.writeList(trackList());
        // multiTracks is written before personalized, each as 1 for true and 0 for false;
        // createFromParcel treats only 1 as true.
        dest.writeInt(multiTracks() ? 1 : 0);
        dest.writeInt(personalized() ? 1 : 0);
    }
}
