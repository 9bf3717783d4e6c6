/*
 * Builds a map from event to cleared-notification version by scanning a briefcase list, using only
 * NotificationClearBriefcase entries and skipping every other briefcase type. Versions are
 * compared as strings, so the ordering is lexicographic, not numeric.
 */
package app.ads.order;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NotificationClearMapper implements Function<List<Briefcase>, Map<String, String>> {
    public static final NotificationClearMapper INSTANCE = new NotificationClearMapper();
    @Override
    public final Map<String, String> apply(List<Briefcase> briefcaseList) {
        // keeps the highest cleared version per event
        Map<String, String> versions = new HashMap<>();
        for (Briefcase briefcase : briefcaseList) {
            if (briefcase instanceof NotificationClearBriefcase) {
                NotificationClearBriefcase.NotificationClearAttrs attrs = ((NotificationClearBriefcase) briefcase).attrs();
                String version = versions.get(attrs.event());
                // When no version is stored for the event yet, or the stored one is empty, the
                // entry's version is taken as is.
                if (Utils.isEmpty(version)) {
                    version = attrs.version();
                }
                else if (version.compareTo(attrs.version()) <= 0) {
                    version = attrs.version();
                }

                // When Utils.isEmpty reports the chosen version empty, the event is dropped from
                // the map instead of being stored with an empty value.
                if (Utils.isEmpty(version)) {
                    versions.remove(attrs.event());
                }
                else {
                    versions.put(attrs.event(), version);
                }
            }
        }

        // Returns a new HashMap; an empty input list, or one without clear entries, yields an
        // empty map.
        return versions;
    }
}
