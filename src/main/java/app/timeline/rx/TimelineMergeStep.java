/*
 * Adds advertisements to the timeline items in a combine step. It passes the app news pair, the
 * items and the feature target ids to resolveAdvertisements on the held aggregator, then returns
 * the same items list.
 */
package app.timeline.rx;

import android.util.Pair;

import com.brivivel.android.app.providers.timeline.TimeLineAgregator;

import io.reactivex.rxjava3.functions.Function3;

import java.util.List;
import java.util.Set;

public final class TimelineMergeStep implements Function3<Pair, List, Set, List> {
        public final TimeLineAgregator timeline;

        public TimelineMergeStep(TimeLineAgregator timeline) {
            this.timeline = timeline;
        }

        @Override
        public List apply(Pair appNews,
                          List timelineItems,
                          Set featureTargetIds) {

            // The returned list is the same object passed in, so any changes resolveAdvertisements
            // makes to it in place appear in the result.
            timeline.resolveAdvertisements(appNews, timelineItems, featureTargetIds);

            return timelineItems;
        }
    }
