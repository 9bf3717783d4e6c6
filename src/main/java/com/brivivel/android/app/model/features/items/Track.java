/*
 * Track is a schedule track with a colour string, title, type, id and priority map. It is
 * parcelable and built through AutoValue. The colour string is turned into an Android colour int;
 * a string that cannot be parsed falls back to white. all() and none() build the two sentinel
 * tracks with localized titles, using ID_ALL and ID_NONE.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.HasPriority;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Map;

@AutoValue
public abstract class Track implements HasPriority, Parcelable {

    /**
     * A track read without an id gets ID_NONE, so it is treated like the no-track sentinel. The
     * type defaults to "schedule-track", matching the sentinels.
     */
    public static Module jacksonModule() {
        return new $AutoValue_Track.JacksonModule()
                .setDefaultId(ID_NONE)
                .setDefaultType("schedule-track")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }

    /**
     * Sentinel ids shared by none() and all() and by the Jackson default; they keep these
     * pseudo-tracks apart from tracks that come from data.
     */
    public static final String ID_NONE = "id_none";
    public static final String ID_ALL = "id_all";

    public abstract String color();
    public abstract String title();
    public abstract String type();
    public abstract String id();
    public abstract Map<String, Double> priority();

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public String toString() {
        return title();
    }

    public static Builder builder() {
        return new $$AutoValue_Track.Builder();
    }

    public int parseColor() {
        return parseTrackColor(color());
    }

    /**
     * Color.parseColor throws on malformed input such as "abc", and a null string also fails
     * inside the call. The catch-all turns any such failure into Color.WHITE, so callers always
     * receive a colour int.
     */
    public static int parseTrackColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }

    public static Track all(Context context) {
        // The arguments follow the declaration order of the properties: color, title, type, id,
        // priority. "#e0e0e0" gives the all-tracks entry a light grey.
        return new AutoValue_Track("#e0e0e0", context.getString(R.string.track_all), "schedule-track", ID_ALL,
                Collections.<String, Double>emptyMap());
    }

    public static Track none(Context context) {
        // "#00000000" has alpha 0, so the no-track entry draws fully transparent.
        return new AutoValue_Track("#00000000", context.getString(R.string.no_track), "schedule-track", ID_NONE,
                Collections.<String, Double>emptyMap());
    }

    /**
     * Parcels no file descriptors. Declared here so that AutoValue does not take it for a property
     * that the builder must set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);
        public abstract Builder title(String title);
        public abstract Builder color(String color);
        public abstract Builder type(String type);
        public abstract Builder priority(Map<String, Double> priority);

        public abstract Track build();
    }
}
