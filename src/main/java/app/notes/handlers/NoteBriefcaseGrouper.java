/*
 * Builds the note groups for one FeatureBriefcaseGroup from an event id, the group and its note
 * briefcases. Attendee targets are folded into one fake attendee feature, which is emitted ahead
 * of the configured app features. Each feature matching the group becomes an optional note group,
 * and only present ones are kept. For the "all" and "removed" groups, one search result built from
 * every bookmarkable feature is appended. All results are collected into one list and paired with
 * the group.
 */
package app.notes.handlers;

import android.util.Pair;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.HashSet;
import java.util.List;

public final class NoteBriefcaseGrouper implements Function<Triple<String, FeatureBriefcaseGroup, List<NoteBriefcase>>, Observable<Pair<FeatureBriefcaseGroup, List<NoteBriefcase>>>> {

    public final NotesFragment fragment;

    public NoteBriefcaseGrouper(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<Pair<FeatureBriefcaseGroup, List<NoteBriefcase>>> apply(Triple<String, FeatureBriefcaseGroup, List<NoteBriefcase>> triplet) {
        final String eventId = triplet.first;
        final FeatureBriefcaseGroup group = triplet.second;
        final List<NoteBriefcase> norlarix = triplet.third;

        final HubSettings hubSettings = fragment.hubSettingsCursor.getState();

        final Observable appFeatures = Observable
                .fromIterable(fragment.appConfigsProvider.getAppStageConfig().data().features());

        // Even with no attendee targets, toList emits an empty list. A fake attendee feature is
        // therefore always built and emitted first.
        final Observable allFeatures = Observable.concat(
                Observable.fromIterable(norlarix)
                        .map(NoteBriefcase::getTarget)
                        .ofType(Attendee.class)
                        .toList()
                        .toObservable()
                        .map(new FakeAttendeeFeatureFactory(fragment, hubSettings)),
                appFeatures
        );

        // Each feature that passes the group predicate is turned into an optional group by
        // buildNoteGroup, and only present values continue.
        final Observable groupedByFeatureId = allFeatures
                .filter(new FeatureGroupPredicate(group))
                .ofType(BookmarkableFeature.class)
                .map(feature -> fragment.buildNoteGroup(norlarix, eventId, (BookmarkableFeature) feature))
                .compose(RxUtils.filterOptionalPresent());

        //search for "all" and "removed" group
        final Observable groupSearchObservable;
        // Only these two group ids get the extra search result. Any other id contributes an empty
        // stream.
        if ("all".equals(group.featureId) ||
                "removed".equals(group.featureId)) {

            final Observable bookmarkableFeatures = allFeatures
                    .ofType(BookmarkableFeature.class);
            final HashSet seed = new HashSet<>();
            final NotesFeatureAccumulator reducer = new NotesFeatureAccumulator(fragment);
            // A new seed set is made each time apply runs. allFeatures is cold, so this second
            // subscription rebuilds the fake attendee feature. The reduced set is mapped by
            // NoteSearchFilter and kept only if present.
            groupSearchObservable = bookmarkableFeatures.reduce(seed, reducer)
                    .map(new NoteSearchFilter(fragment, norlarix, eventId))
                    .toObservable()
                    .compose(RxUtils.filterOptionalPresent());
        } else {
            groupSearchObservable = Observable.empty();
        }

        // concat keeps order, putting the grouped results first and the search result last. toList
        // emits exactly once, even for an empty list, so one pair is always produced.
        return Observable
                .concat(groupedByFeatureId, groupSearchObservable)
                .toList()
                .toObservable()
                .map(new FeatureBriefcaseGroupPairer(group));
    }
}
