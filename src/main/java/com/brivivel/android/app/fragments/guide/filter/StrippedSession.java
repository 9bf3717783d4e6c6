/*
 * Reduces a Session to a bit set of its tracks so the filter screen can parcel many sessions
 * cheaply. Each track id the caller's index map knows sets its bit in trackMap. The bit set is
 * parceled as a base-16 string and read back the same way through CREATOR.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.features.items.Session;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public class StrippedSession implements Parcelable {

    public BigInteger trackMap; // stores track mapping (bit flags). each bit stands for a track

    public StrippedSession(Session session, Map<String, Integer> trackIdIndexMap) {

        // Starts at zero so a session with no tracks, or only unmapped ones, matches no track bit.
        trackMap = new BigInteger("0");

        if (session.track() != null) {
            List<String> tracksOnSession = session.track();
            int numTracks = tracksOnSession.size();

            for (int i = 0; i < numTracks; i++) {
                // Ids missing from trackIdIndexMap are skipped. Example: map {"a"->0, "c"->4} with
                // session tracks ["a", "c", "x"] sets bits 0 and 4, giving 17.
                Integer bit = trackIdIndexMap.get(tracksOnSession.get(i));
                if (bit != null) {
                    trackMap = trackMap.setBit(bit);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // store value as string in base 16
        dest.writeString(trackMap.toString(16));
    }

    public static final Parcelable.Creator<StrippedSession> CREATOR
            = new Parcelable.Creator<StrippedSession>() {
        @Override
        public StrippedSession createFromParcel(Parcel in) {

            StrippedSession strippedSession = new StrippedSession();
            // Parses the string with the same radix 16 used by writeToParcel, so the value
            // round-trips unchanged.
            strippedSession.trackMap = new BigInteger(in.readString(), 16);

            return strippedSession;
        }

        @Override
        public StrippedSession[] newArray(int size) {
            return new StrippedSession[size];
        }
    };

    private StrippedSession(){};

}
