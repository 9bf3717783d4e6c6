/*
 * Models a schedule guide feature: days holding sessions, plus tracks, a registration and
 * settings. After parsing, postParseValidate chooses a path from the multi-track setting. Every
 * session in each day is replaced with a copy that carries Session.Settings built from this
 * feature. Days are then sorted by date, and the sessions within each day are sorted as well.
 * Searching and bookmarking use a flattened list of all sessions, and bookmarking returns nothing
 * for registration schedules.
 */
package com.brivivel.android.app.model.features.guide;

import android.os.Parcelable;

import app.ui.guide.schedule.DayDateComparator;
import app.ui.guide.schedule.ScheduleMultiTrackSupplier;
import app.ui.guide.schedule.TrackTitleComparator;
import app.ui.guide.schedule.SessionStartTimeComparator;
import app.ui.guide.schedule.ScheduleZoneIdSupplier;
import app.ui.guide.schedule.ScheduleTimeZoneSupplier;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.model.registration.Registration;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.threeten.bp.ZoneId;

public abstract class ScheduleFeature
        implements ParcelableFeature, BookmarkableFeature<Session>, HasItems<Day>, SearchableFeature<Session> {

    public static final String TYPE = "feature-schedule";

    public static final Comparator<Track> TRACKS_SORT_COMPARATOR = TrackTitleComparator.instance;
    public static final Comparator<Session> SESSION_TIME_SORT_COMPARATOR = SessionStartTimeComparator.instance;
    public static final Comparator<Day> DAY_DATE_SORT_COMPARATOR = DayDateComparator.instance;

    /**
     * Schedule-wide options parsed from a nested object, and also written into parcels.
     */
    public static abstract class Settings implements Parcelable {

        public static com.fasterxml.jackson.databind.Module jacksonModule() {
            return new $AutoValue_ScheduleFeature_Settings.JacksonModule();
        }

        public abstract String timeZone();
        public abstract boolean multiTrack();
        public abstract boolean isPersonalized();
        public abstract boolean forRegistration();
    }

    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        // The default settings use the device's time zone id with all flags false; the
        // default lists are immutable, so the in-place edits fail when days are absent.
        return new $AutoValue_ScheduleFeature.JacksonModule()
                .setDefaultTracks(Collections.<Track>emptyList())
                .setDefaultDays(Collections.<Day>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap())
                .setDefaultSettings(new AutoValue_ScheduleFeature_Settings(
                        TimeZone.getDefault().getID(), false, false, false));
    }

    public abstract List<Track> tracks();
    public abstract List<Day> days();
    public abstract Registration registration();
    public abstract Settings settings();

    /**
     * These accessors dereference settings(), which the module's default fills in when the JSON
     * omits settings.
     */
    public boolean forRegistration() {
        return settings().forRegistration();
    }

    public boolean isPersonalized() {
        return settings().isPersonalized();
    }

    /**
     * The schedule's own time zone; UTC when the settings name none that is known.
     */
    public ZoneId getTimezone() {
        return Utils.errorSafeResult(new ScheduleZoneIdSupplier(this), ZoneId.of("UTC"));
    }

    public boolean hasMultiTracks() {
        return settings().multiTrack();
    }

    /**
     * Builds a new list on each call from all sessions in day order, so callers can change it
     * without touching the days.
     */
    private List<Session> sessionList() {
        LinkedList<Session> sessionList = new LinkedList<>();
        for(Day day: days()) {
            sessionList.addAll(day.sessions());
        }
        return sessionList;
    }

    /**
     * Returns a rebuilt copy, and the caller must store it back into the day. The Session.Settings
     * it attaches combines the given zone and tracks with this feature's id, name and flags.
     */
    private Session setupSession(Session session, ZoneId timeZoneId, List<Track> tracks) {

        Session.Settings sessionSettings = Session.Settings.create(
                timeZoneId,
                id(),
                name(),
                tracks,
                hasMultiTracks(),
                isPersonalized()
        );

        Session resultSession = session.toBuilder().settings(sessionSettings).build();

        if (!resultSession.files().isEmpty()) {
            Collections.sort(session.files(), new DataUtils.PriorityComparator());
        }

        return resultSession;
    }

    /**
     * Single-track path: every session gets an empty track list and the zone from
     * ScheduleZoneIdSupplier, with UTC if that supplier fails.
     */
    private void setupSessions() {
        ZoneId zoneId = Utils.errorSafeResult(new ScheduleZoneIdSupplier(this), ZoneId.of("UTC"));

        for(Day day: days()) {
            // Sessions are replaced by index, so each day's sessions() must be a mutable list.
            for (int i = 0; i < day.sessions().size(); i++) {
                Session session = setupSession(day.sessions().get(i), zoneId, Collections.<Track>emptyList());
                day.sessions().set(i, session);
            }
        }
    }

    /**
     * Multi-track path: each session's track ids are resolved to Track objects, and the zone comes
     * from ScheduleTimeZoneSupplier with the same UTC fallback.
     */
    private void setupSessionsWithTracks() {

        ZoneId zoneId = Utils.errorSafeResult(new ScheduleTimeZoneSupplier(this), ZoneId.of("UTC"));

        // If two tracks share an id, the later one wins.
        Map<String, Track> trackIdMap = new HashMap<>();
        for(Track track : tracks()) {
            trackIdMap.put(track.id(),track);
        }

        for(Day day: days()) {
            for(int i = 0; i < day.sessions().size(); i++) {
                Session session = day.sessions().get(i);

                ArrayList<Track> trackList = new ArrayList<>(session.track().size());

                if(!session.track().isEmpty()) {
                    // Ids with no matching track are dropped and the rest keep the session's
                    // order; for example, ids [a, x, b] with tracks a and b give [a, b].
                    for(String trackId : session.track()) {
                        Track t = trackIdMap.get(trackId);
                        if(t != null) {trackList.add(t);}
                    }
                }

                session = setupSession(session, zoneId, trackList);
                day.sessions().set(i, session);
            }
        }
    }

    /**
     * Sessions are sorted twice, first by priority and then by start time. Because
     * Collections.sort is stable, sessions starting at the same time keep their priority order.
     */
    private void sortDaysAndSessions() {
        Collections.sort(days(), DAY_DATE_SORT_COMPARATOR);
        for(Day day: days()) {
            Collections.sort(day.sessions(), new DataUtils.PriorityComparator(sorting()));
            Collections.sort(day.sessions(), SESSION_TIME_SORT_COMPARATOR);
        }
    }

    @Override
    public void postParseValidate() {
        // Tracks are resolved only when the multi-track check yields true; otherwise every session
        // gets an empty track list.
        if(Utils.nullSafe(new ScheduleMultiTrackSupplier(this), false)) {
            setupSessionsWithTracks();
        } else {
            setupSessions();
        }
        // Sorting runs after the sessions are rebuilt, so it orders the copies that remain in the
        // days.
        sortDaysAndSessions();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public List<Day> getItems() {
        return days();
    }

    @Override
    public List<Session> getSearchableItems() {
        return sessionList();
    }

    @Override
    public List<Session> getBookmarkableItems() {
        // Registration schedules offer no bookmarkable sessions; the empty list returned is
        // immutable.
        return forRegistration() ? Collections.<Session>emptyList() : sessionList();
    }
}
