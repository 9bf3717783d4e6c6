/*
 * Models a schedule session, deserialised by Jackson from objects tagged "schedule-session" or
 * made through builder(). Both paths start with the same defaults for description, location,
 * priority, the lists and settings. The Jackson module also defaults video to an empty stream
 * list, which builder() does not. Settings holds the time zone, feature name and id, and track
 * list; getFeatureId and getTrackList read through it, while search, files and priority forward to
 * the plain accessors.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Parcelable;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

@JsonTypeName("schedule-session")
public abstract class Session implements HasPriority, GuideItem, Bookmarkable {

    public static abstract class Builder {
        public abstract Builder id(String intId);
        public abstract Builder type(String type);
        public abstract Builder startTime(LocalDateTime localDateTime);
        public abstract Builder endTime(LocalDateTime localDateTime);
        public abstract Builder title(String title);
        public abstract Builder description(String description);
        public abstract Builder location(String location);
        public abstract Builder priority(Map<String, Double> priority);
        public abstract Builder speakers(List<String> speakers);
        public abstract Builder track(List<String> trackName);
        public abstract Builder files(List<FileItem> files);
        public abstract Builder sponsoredBy(List<String> partnerNames);
        public abstract Builder settings(Settings settings);
        public abstract Builder video(SessionStreamList video);

        public abstract Session build();
    }

    public static Builder builder() {
        // Presets the optional fields to empty values and Settings.empty(). Id, start and end
        // time, title and video are left for the caller to set.
        return new $$AutoValue_Session.Builder()
                .type("schedule-session")
                .description("")
                .location("")
                .priority(Collections.emptyMap())
                .files(Collections.emptyList())
                .track(Collections.emptyList())
                .speakers(Collections.emptyList())
                .sponsoredBy(Collections.emptyList())
                .settings(Settings.empty())
                ;
    }


    public static Module jacksonModule() {
        // Uses the same defaults as builder(), plus an empty SessionStreamList for video, so JSON
        // without a video entry still yields a stream list.
        return new $AutoValue_Session.JacksonModule()
                .setDefaultType("schedule-session")
                .setDefaultDescription("")
                .setDefaultLocation("")
                .setDefaultPriority(Collections.emptyMap())
                .setDefaultFiles(Collections.emptyList())
                .setDefaultTrack(Collections.emptyList())
                .setDefaultSpeakers(Collections.emptyList())
                .setDefaultSponsoredBy(Collections.emptyList())
                .setDefaultSettings(Session.Settings.empty())
                .setDefaultVideo(new SessionStreamList(Collections.emptyList()))
        ;
    }

    public abstract String id();

    public abstract String type();

    public abstract LocalDateTime startTime();

    public abstract LocalDateTime endTime();

    public abstract String title();

    public abstract String description();

    public abstract String location();

    public abstract Map<String, Double> priority();

    public abstract List<String> speakers();

    public abstract List<String> track();

    public abstract List<FileItem> files();

    public abstract List<String> sponsoredBy();

    // additional info
    public abstract Settings settings();

    public abstract SessionStreamList video();

    public abstract Builder toBuilder();

    @Override
    public String getId() {
        return id();
    }

    @Override
    public String getType() {
        return type();
    }

    @Override
    public String getTitle() {
        return title();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getFeatureId() {
        // Returns null when settings is null; otherwise it returns the feature id stored in
        // settings.
        return settings() == null ? null : settings().featureId();
    }

    @Override
    public List<String> searchBy() {
        // Search text is the title, the description stripped of HTML, and the location.
        return Arrays.asList(title(), Utils.htmlToText(description()), location());
    }

    @Override
    public List<FileItem> getFiles() {
        return files();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    public List<Track> getTrackList(Context context) {

        // With no configured tracks, returns a one-item list holding Track.none(context), so
        // callers always get at least one track. Requires a non-null settings().
        if (settings().trackList().isEmpty()) {
            return Collections.singletonList(Track.none(context));
        }
        return settings().trackList();
    }

    /**
     * Session settings: the zone for the session times, the owning feature's name and id, the
     * track list, and the personalized and multiTracks flags.
     */
    public static abstract class Settings implements Parcelable {
        public static Settings create(ZoneId zoneId, String featureName, String featureId,
                                      List<Track> trackList, boolean personalized, boolean multiTracks) {
            return new AutoValue_Session_Settings(
                    zoneId, featureName, featureId, trackList, personalized, multiTracks);
        }

        /**
         * Creates instance of session settings with empty fields
         */
        public static Settings empty() {
            // Uses the device's default zone at the moment of the call, so the zone in an empty
            // settings object depends on the device setting when it was created.
            return Settings.create(ZoneId.systemDefault(), "", "", Collections.<Track>emptyList(), false, false);
        }

        public static Module jacksonModule() {
            // Registers no defaults, unlike the outer Session module.
            return new $AutoValue_Session_Settings.JacksonModule();
        }


        public abstract ZoneId zoneId();

        public abstract String featureName();

        public abstract String featureId();

        public abstract List<Track> trackList();

        public abstract boolean personalized();

        public abstract boolean multiTracks();
    }
}
