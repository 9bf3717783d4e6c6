/*
 * Shows the user's bookmarked items grouped by feature, with an empty-state message, a
 * pull-to-refresh control and a live item count. onCreate injects dependencies and builds the
 * adapter once. onViewCreated attaches that adapter to the new list and combines three streams: a
 * search query, the parent's selected FeatureBriefcaseGroup and the BookmarkBriefcase lists. After
 * a 100 ms quiet spell, the latest combination runs filterAndFillContent on the main thread. That
 * method matches bookmark target ids against the bookmarkable items of each configured feature
 * plus a synthetic attendee feature, hands the result to the adapter and publishes the count
 * through countSubject. onDestroyView removes the observer that was registered for the current
 * view.
 */
package com.brivivel.android.app.fragments.bookmarks;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bookmarks.favorites.FavoriteBookmarksMapper;
import app.bookmarks.favorites.RefreshStopConsumer;
import app.bookmarks.favorites.SwipeEnableConsumer;
import app.bookmarks.favorites.SyncOnRefreshListener;
import app.bookmarks.favorites.ViewStateSyncFunction;

import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.FavoritesAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.adapters.delegates.MultiScheduleTimezoneProvider;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.reductor.TimeZoneSettings;
import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.schedule.ScheduleUtils;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.ui.navigation.NavigationParams;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxPredicate;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FavoritesFragment extends BaseAppFragment implements CountableContainer {
    /**
     * appId and eventId select the stage component used for injection in onCreate.
     * FavoritesFragmentBuilder.injectArguments fills them from the arguments bundle and throws if
     * either key is absent.
     */
    public String appId;
    public String eventId;
    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    @BindView(R.id.empty) public TextView mEmptyText;
    @BindView(R.id.swipe_layout) public SwipeRefreshLayout mSwipeRefreshLayout;
    public KeenHelper mKeenHelper;
    public UserProfileProvider userProfileProvider;
    public AppMetadataHelper mAppMetadataHelper;
    @BriefcaseEventId public String briefcaseEventId;
    public BriefcaseHelper briefcaseHelper;
    public FollowBookmarkController mBookmarkController;
    public SessionReminderController mSessionReminderController;
    public Cursor<HubSettings> hubSettingsCursor;
    public AppConfigsProvider appConfigsProvider;
    public Cursor<Norlarix.State> norlarixStateCursor;
    public ScheduleConfigsProvider scheduleConfigsProvider;

    public static final int INITIAL_COUNT = 0;
    /**
     * Starts at 0 and replays its latest value, so a subscriber to getCountsObservable gets the
     * current count at once. filterAndFillContent pushes each new total. It lives as long as the
     * fragment, not the view.
     */
    private BehaviorSubject<Integer> countSubject = BehaviorSubject.createDefault(INITIAL_COUNT);
    /**
     * Built once in onCreate and reused across view recreations; onViewCreated attaches it to each
     * new RecyclerView.
     */
    private FavoritesAdapter favoritesAdapter;
    /**
     * Kept so onDestroyView can unregister exactly the observer that was added for the current
     * view.
     */
    private RecyclerView.AdapterDataObserver emptyStateObserver;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites);
    }

    @Override
    public Observable<Integer> getCountsObservable() {
        return countSubject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the adapter below takes the injected cursor state
        // and controllers. appId and eventId must already be set here to pick the component.
        BaseBrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(appId, eventId)
                .inject(this);

        favoritesAdapter = new FavoritesAdapter(getActivity(),
                hubSettingsCursor.getState(),
                mBookmarkController,
                mSessionReminderController);
        favoritesAdapter.setOnItemClickListener(this::handleItemClick);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(favoritesAdapter);
        mRecyclerView.addItemDecoration(
                new TwoWayDividerDecoration(
                        getActivity(),
                        R.drawable.divider_guide_section_header,
                        0,
                        R.drawable.divider_guide_list, 1));

        // Switches between the empty message and the list whenever the adapter reports a full data
        // change. Only onChanged is overridden, so item-range notifications leave visibility as it
        // is.
        favoritesAdapter.registerAdapterDataObserver(emptyStateObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        if (getFavoritesAdapter(FavoritesFragment.this).getItemCount() == 0) {
                            String filterName = "";

                            if (TextUtils.isEmpty(filterName)) {
                                mEmptyText.setText(R.string.no_favorites);
                                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_bookmarks, 0, 0);
                            } else {
                                mEmptyText.setText(getString(R.string.no_results_found_for_s, filterName));
                                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_search_empty, 0, 0);
                            }
                            mEmptyText.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            mEmptyText.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                });

        // Refresh starts disabled. The profile subscription and the isSocial branch below decide
        // whether it is used.
        mSwipeRefreshLayout.setEnabled(false);

        // filterOptionalPresent drops empty Optional updates, and SwipeEnableConsumer is called on
        // the main thread with each present profile.
        unsubscribeOnDestroyView(
                userProfileProvider.profileUpdates()
                        .compose(RxUtils.filterOptionalPresent())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SwipeEnableConsumer(this))
        );


        // Only social apps get a refresh listener and colour scheme. Otherwise the control stays
        // disabled.
        if (mAppMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(new SyncOnRefreshListener(this));
            mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                    R.color.appearance_green, R.color.appearance_yellow, R.color.appearance_red);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // FavoriteBookmarksMapper maps each briefcase emission to an observable of bookmark lists.
        // All inner observables are merged with no concurrency limit. Because delayErrors is
        // false, an error from any of them ends the stream at once.
        Observable<List<BookmarkBriefcase>> briefcaseObservable =
                briefcaseHelper.getBriefcaseObservable()
                .flatMap((Function<Object, Observable<List<BookmarkBriefcase>>>) (Function) new FavoriteBookmarksMapper(this), false, Integer.MAX_VALUE);

        // The parent fragment must implement FavoritesHost, or the cast fails.
        // distinctUntilChanged drops a group equal to the previous one, so it does not trigger a
        // rebuild.
        Observable<FeatureBriefcaseGroup> groupObservable =
                ((FavoritesHost) getParentFragment())
                        .getFeatureBriefcaseGroup()
                        .distinctUntilChanged();

        final Observable<String> searchQuery = new ObservableJust<>("");
        // combineLatest emits nothing until all three sources have emitted once, then a new triple
        // on any change. debounce keeps only the last triple after 100 ms without a new one.
        // debounce delivers on a computation thread by default, so observeOn moves the adapter
        // update back to the main thread.
        unsubscribeOnDestroyView(
                Observable.combineLatest(searchQuery, groupObservable, briefcaseObservable, Triple::create)
                        .debounce(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(triple ->
                                filterAndFillContent(triple.first,
                                        triple.second,
                                        triple.third))
        );


        // Each Norlarix state is mapped by ViewStateSyncFunction, and only values accepted by
        // RxPredicate.not reach RefreshStopConsumer.
        unsubscribeOnDestroyView(RxUtils.asObservable(norlarixStateCursor)
                .map(ViewStateSyncFunction.instance)
                .filter((Predicate) RxPredicate.not)
                .subscribe(new RefreshStopConsumer(this))
        );
    }

    @Override
    public void onDestroyView() {
        // Without unregistering, a recreated view would add a second observer alongside this stale
        // one. The null guard makes the call a no-op when none is registered.
        if (emptyStateObserver != null) {
            favoritesAdapter.unregisterAdapterDataObserver(emptyStateObserver);
            emptyStateObserver = null;
        }
        super.onDestroyView();
    }


/**
 * just shows norlarix of specific object
 *
 * @param featureBriefcaseGroup - describes which features to show
 */
private <T extends Feature & BookmarkableFeature> void filterAndFillContent(String filter,
                                                                            FeatureBriefcaseGroup featureBriefcaseGroup,
                                                                            List<BookmarkBriefcase> allNorlarix) {
        // Duplicate bookmarks for one target collapse into a single id. An empty bookmark list
        // gives an empty set, so nothing matches and the count becomes 0.
        final HashSet<String> bookmarkedObjectIds = new HashSet<>();
        for (BookmarkBriefcase bookmarkBriefcase : allNorlarix) {
            bookmarkedObjectIds.add(bookmarkBriefcase.getTargetId());
        }

        ConfigDetails details = appConfigsProvider.getAppStageConfig().data();

        /*
         * adds a fake attendee feature holding the bookmarked attendees
         */
         ArrayList<Feature> features = new ArrayList<>(details.features());
        // Appended after the configured features, so under group "all" the attendee section comes
        // last.
        features.add(hackAttendeeFeature(allNorlarix));

        TimeZoneSettings timeZoneSettings = scheduleConfigsProvider.scheduleTimeZoneSettings();
        final LinkedList<Object> items = new LinkedList<>();

        int counter = 0;
        for (Feature feature : features) {
            // A feature is used when the group is "all" or its id equals the group's featureId,
            // and only if it is a BookmarkableFeature.
            if (("all".equals(featureBriefcaseGroup.featureId) || feature.id().equals(featureBriefcaseGroup.featureId))
                    && feature instanceof BookmarkableFeature) {
                LinkedList<Object> featureItems = new LinkedList<>();
                if (feature instanceof ScheduleFeature) {
                    ScheduleFeature scheduleFeature = (ScheduleFeature) feature;
                    final List bookmarkedAgendaEvents =
                            filterItems(scheduleFeature.getBookmarkableItems(),
                                    bookmarkedObjectIds, filter);
                    // Schedule items are ordered by sortSessionsByDay in the feature's display
                    // time zone. The count is taken from the filtered list, not from the sorted
                    // result.
                    final List agendaEventsByTimeZone =
                            ScheduleUtils.sortSessionsByDay(bookmarkedAgendaEvents,
                                    timeZoneSettings.displayTimeZoneFor(scheduleFeature));
                    featureItems.addAll(agendaEventsByTimeZone);
                    counter += bookmarkedAgendaEvents.size();
                } else {
                    featureItems.addAll(
                            filterItems(((BookmarkableFeature) feature).getBookmarkableItems(),
                                    bookmarkedObjectIds, filter));
                    counter += featureItems.size();
                }
                // Under "all", the feature's name string goes in as a section header only when it
                // has matches. For example, feature A with 2 matches and feature B with none give
                // items [A's name, a1, a2] and a count of 2. A single-feature group gets no
                // headers.
                if (featureItems.size() > 0 && "all".equals(featureBriefcaseGroup.featureId)) {
                    items.add(feature.name());
                }
                items.addAll(featureItems);
            }
        }

        final MultiScheduleTimezoneProvider timeZoneProvider
                = new MultiScheduleTimezoneProvider(timeZoneSettings);
        // The time zone provider wraps the same settings used for sorting, and the past-session
        // flag comes from the config read above.
        favoritesAdapter.setItems(items,
                timeZoneProvider,
                ScheduleUtils.shouldIndicatePastSessions(details));

        // The count excludes section headers, so it counts bookmarked items only.
        countSubject.onNext(counter);
    }

    /**
     * Returns a new list in input order. An item is kept only when its id is in ids and
     * Utils.match accepts it for the filter.
     */
    private static <I extends Bookmarkable> List<I> filterItems(List<I> items, Set<String> ids, String filter) {
        ArrayList<I> filteredItems = new ArrayList<>(items.size());
        for (I item : items) {
            if (ids.contains(item.getId()) && Utils.match(filter, item)) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    /**
     * Collects targets of type Attendee and skips every other target type. It wraps them in a
     * FakeAttendeeFeature so bookmarked attendees go through the same per-feature loop as the
     * configured features.
     */
    private FakeAttendeeFeature hackAttendeeFeature(List<BookmarkBriefcase> allNorlarix) {
        final ArrayList<Attendee> attendees = new ArrayList<>();
        for (BookmarkBriefcase briefcase : allNorlarix) {
            if (briefcase.getTarget() instanceof Attendee) {
                attendees.add((Attendee) briefcase.getTarget());
            }
        }

        final FakeAttendeeFeature attendeeFeature =
                new FakeAttendeeFeature(attendees, hubSettingsCursor.getState(), getActivity());
        return attendeeFeature;
    }

    private void handleItemClick(Object item) {
        SwitcherParams params = NavigationParams.fromObjectItem(item);
        // When fromObjectItem returns null for the clicked item, nothing happens.
        if(params != null) {
            contentSwitcher().switchContent(params);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_favorites;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    /**
     * Same as FavoritesFragmentBuilder.newFavoritesFragment: the fragment carries appId and
     * eventId in its arguments bundle.
     */
    public static FavoritesFragment newFavoritesFragment(String appId, String eventId) {
        return new FavoritesFragmentBuilder(appId, eventId).build();
    }

    /**
     * Static accessor that the empty-state observer uses to read the current item count.
     */
    public static FavoritesAdapter getFavoritesAdapter(FavoritesFragment fragment) {
        return fragment.favoritesAdapter;
    }
}
