/*
 * Works out which tracks a schedule can be filtered by. Each distinct track found on the sessions
 * is kept if the feature defines it or it is the "id_none" track, and the result is sorted with
 * the feature's comparator. hasFilters asks for filtering only when the feature allows several
 * tracks and more than one such track exists.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScheduleFiltersHelper {
    public static ArrayList<Track> getUniqueTracks(List<Session> sessions, ScheduleFeature f, Context context) {
        // Maps the feature's track ids to their tracks, plus "id_none" so sessions carrying that
        // track are also kept.
        Map<String, Track> trackMap = new HashMap<>(f.tracks().size());
        for (Track t : f.tracks()) {
            trackMap.put(t.id(), t);
        }
        trackMap.put("id_none", Track.none(context));

        ArrayList<Track> topMostTracks = new ArrayList<>();

        Set<String> uniques = new HashSet<>();

        // The first Track object seen for each id is the one returned, not the feature's own
        // instance.
        for (Session session : sessions) {
            for (Track track : session.getTrackList(context)) {
                String trackId = track.id();

                // Example: sessions with tracks [A, B] and [B, X], where X is neither a feature
                // track nor "id_none", collect A and B once each; X is skipped.
                if (!uniques.contains(trackId) && trackMap.containsKey(trackId)) {
                    uniques.add(trackId);
                    topMostTracks.add(track);
                }
            }
        }

        Collections.sort(topMostTracks, ScheduleFeature.TRACKS_SORT_COMPARATOR);

        return topMostTracks;
    }


    public static boolean isFilterFeaturePresent(ScheduleFeature scheduleFeature) {
        // Uses the feature's hasMultiTracks result, with false as the fallback handed to
        // Utils.nullSafe.
        return Utils.nullSafe(scheduleFeature::hasMultiTracks, false);
    }

    public static boolean hasFilters(List<Session> sessions,
                                     ScheduleFeature feature, Context context) {
        final boolean haveFilterFeature = isFilterFeaturePresent(feature);

        // A single unique track (or none) gives false, since there is nothing to choose between.
        return haveFilterFeature && getUniqueTracks(sessions, feature, context).size() > 1;
    }
}
