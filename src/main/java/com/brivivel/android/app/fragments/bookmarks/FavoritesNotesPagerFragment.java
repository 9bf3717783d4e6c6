/*
 * Shows a two-page pager with a favorites page at index 0 and a notes page at index 1, plus a
 * toolbar title that opens a bottom-sheet filter over bookmark groups. In onViewCreated it
 * subscribes to the briefcase updates for the injected event id and hands each list to
 * FeatureGroupsBuilder. Each resulting group list goes to onGroupsLoaded on the main thread, which
 * stores it in groups and keeps a selection. The selection is published through a BehaviorSubject
 * that pages read via getFeatureBriefcaseGroup. The static buildFeatureBriefcaseGroups turns a
 * briefcase list into per-feature counts, a total "all" group and extra groups, sorted by
 * featureOrder. onStart restyles the tabs and binds their count badges, and onStop drops those
 * bindings.
 */
package com.brivivel.android.app.fragments.bookmarks;

import app.bookmarks.favorites.AllGroupsMapper;
import app.bookmarks.favorites.AppFeaturesMapper;
import app.bookmarks.favorites.AttendeeFeatureCombiner;
import app.bookmarks.favorites.BookmarkTargetPredicate;
import app.bookmarks.favorites.CloseFragmentClickListener;
import app.bookmarks.favorites.CountSumReducer;
import app.bookmarks.favorites.CountTextConsumer;
import app.bookmarks.favorites.EventBriefcaseMapper;
import app.bookmarks.favorites.FeatureGroupsBuilder;
import app.bookmarks.favorites.FeatureSetCollector;
import app.bookmarks.favorites.NonZeroPredicate;
import app.bookmarks.favorites.RemovedGroupsMapper;
import app.bookmarks.favorites.UnselectedCountMapper;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.CompaniesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.list.StaffFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.google.android.material.tabs.TabLayout;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import timber.log.Timber;

public class FavoritesNotesPagerFragment extends BaseAppFragment
        implements FavoritesHost {

    /**
     * Fixed display order of group types; a group's sort key in compareFunction is its class's
     * index here, so FakeAttendeeFeature (0) sorts before ScheduleFeature (1), and so on.
     */
    private static final List<Class<? extends Feature>> featureOrder =
            Arrays.asList(
                    FakeAttendeeFeature.class,
                    ScheduleFeature.class,
                    SpeakersFeature.class,
                    SponsorsFeature.class,
                    StaffFeature.class,
                    CompaniesFeature.class,
                    ExhibitorsFeature.class,
                    AboutFeature.class,
                    MapFeature.class,
                    NewsFeature.class
            );

    /**
     * Sort key per group, for example SpeakersFeature gives 2, a class not listed with featureId
     * "x" gives Integer.MAX_VALUE, and an unlisted class with featureId "all" keeps -1. A listed
     * class keeps its index even when its id is "all".
     */
    private final static Comparator<FeatureBriefcaseGroup> compareFunction =
            Utils.<FeatureBriefcaseGroup>compareBy(group -> {
                int index = featureOrder.indexOf(group.featureClazz);

                // unknown features go last, the "all" group keeps its -1 and goes first
                if (index == -1 && !"all".equals(group.featureId)) {
                    index = Integer.MAX_VALUE;
                }

                return index;
            });

    public final static int FIRST_TAB_INDEX = 0;

    /**
     * FavoritesNotesPagerFragmentBuilder.injectArguments copies these from the arguments under the
     * same keys. featureId is optional and may stay null, in which case getGroupById finds no
     * match and falls back.
     */
    public String eventId;
    public String appId;
    public String featureId;

    public AppConfigsProvider appConfigsProvider;
    public AppSettingsProvider appSettingsProvider;

    @BriefcaseEventId
    public String mBriefcaseEventId;
    public BriefcaseHelper mBriefcaseHelper;
    public Context ctx;

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.feature_name) public TextView mFeatureName;
    @BindView(R.id.pager) public ViewPager mViewPager;
    @BindView(R.id.tab_layout) public TabLayout mTabLayout;
    @BindView(R.id.progress_layout) public ProgressLayout mProgressLayout;

    /**
     * Holds the tab badge subscriptions. It is replaced on every onStart and disposed in onStop,
     * so badges only update while the fragment is started.
     */
    private CompositeDisposable tabCountsSubscription;

    public Cursor<AppearanceSettings.Colors> appColorsCursor;

    /**
     * Built in onCreate, before onViewCreated attaches it to the pager and before onStart reads
     * its pages.
     */
    private FavoritesPagerAdapter adapter;
    /**
     * Replays the last selected group to each new subscriber and stays empty until the first
     * onGroupsLoaded. Because onGroupsLoaded reuses its value, a selection survives later group
     * reloads.
     */
    private BehaviorSubject<FeatureBriefcaseGroup> mBriefcaseGroupSubject = BehaviorSubject.create();
    /**
     * Latest sorted group list. Until the first load it is empty, and getGroupById then answers
     * with a fresh "all" group of count 0.
     */
    private List<FeatureBriefcaseGroup> groups = Collections.emptyList();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_favorites_notes_pager;
    }

    @Override
    public String getScreenName() {
        return "feature-favorites-notes";
    }

    /**
     * appId and eventId come from the activity; a null featureId is simply not written to the
     * arguments by the builder.
     */
    public static FavoritesNotesPagerFragment newInstance(BaseAppActivity activity, String featureId) {
        return new FavoritesNotesPagerFragmentBuilder(activity.appId, activity.eventId)
                .featureId(featureId)
                .build();
    }

    public static FavoritesNotesPagerFragment newInstance(String appId, String eventId) {
        return new FavoritesNotesPagerFragmentBuilder(appId, eventId).build();
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds or reuses the component for this appId and eventId and fills the injected fields.
        // Both ids must therefore already be set at attach time, and everything that reads the
        // providers, helper or colour cursor runs after this.
        BaseBrivivelApplication.getApp(context)
                .getOrCreateAppStageComponent(appId, eventId)
                .inject(this);
    }

    @Override
    public boolean onBackPressed() {
        if (this.getBaseActivity() instanceof GuideActivity) {
            // Indicate we are handling pressing back button on this fragment.
            ((GuideActivity) this.getBaseActivity()).switchToStartFragment();
            return true;
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pages are nested fragments, so they live in the child fragment manager. The adapter is
        // created once per onCreate, not per view, so the same page instances survive view
        // recreation.
        adapter = new FavoritesPagerAdapter(getChildFragmentManager(), appId, eventId);
    }

    @Override
    public void onResume() {
        super.onResume();

        // re-attach the item click callback to an already shown filter sheet
        final BookmarksFiltersBottomSheet bookmarksFilterSheet =
                BookmarksFiltersBottomSheet.find(getFragmentManager());
        if (bookmarksFilterSheet != null) {
            bookmarksFilterSheet.setOnItemClick(this::onFilterChanged);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Clears the navigation icon again here in case onViewCreated set the back arrow.
        if (isLaunchedFromGuide()) {
            mToolbar.setNavigationIcon(null);
        }

        // Disposes any earlier set first, so an onStart without a matching onStop cannot leave two
        // subscriptions per badge.
        if (tabCountsSubscription != null) {
            tabCountsSubscription.dispose();
        }
        tabCountsSubscription = new CompositeDisposable();

        final AppearanceSettings.Colors colors = appColorsCursor.getState();

        mTabLayout.setBackgroundColor(colors.background());
        // The indicator matches the tab background, so the selected tab is marked only by the
        // colour state lists set below.
        mTabLayout.setSelectedTabIndicatorColor(colors.background());

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = mTabLayout.getTabAt(i);

            // Only tabs with a custom view are restyled; such a view is expected to contain
            // android.R.id.text1 and R.id.count.
            if (tab == null || tab.getCustomView() == null) {
                continue;
            }

            final TextView title = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
            // Selected titles use the full foreground colour, others the foreground at 64% alpha.
            title.setTextColor(new ColorStateList(
                    new int[][] {
                            new int[]{android.R.attr.state_selected},
                            new int[]{},
                    },
                    new int[] {
                            colors.foreground(),
                            Utils.applyAlphaToColor(colors.foreground(), .64f),
                    }
            ));

            final TextView count = (TextView) tab.getCustomView().findViewById(R.id.count);
            // Badge circle is foreground when selected and background otherwise; the badge text
            // below is the inverse, so it stays readable on either circle.
            final ColorStateList elementTint = new ColorStateList(
                    new int[][] {
                            new int[]{android.R.attr.state_selected},
                            new int[]{},
                    },
                    new int[] {
                            colors.foreground(),
                            colors.background(),
                    }
            );

            final Drawable bg = DrawableCompat.wrap(getResources().getDrawable(R.drawable.bg_circle_white));
            bg.setTintList(elementTint);
            count.setBackground(bg);
            count.setTextColor(new ColorStateList(
                    new int[][] {
                            new int[]{android.R.attr.state_selected},
                            new int[]{},
                    },
                    new int[] {
                            colors.background(),
                            Utils.applyAlphaToColor(colors.foreground(), .64f),
                    }
            ));

            // Only tabs backed by an adapter page get a count; there are two pages, so a third tab
            // would get none. Each page must implement CountableContainer or the cast fails, and
            // getItem returns the adapter's own instance, so this is the page actually shown.
            if (adapter.getCount() > i) {
                CountableContainer f = (CountableContainer) adapter.getItem(i);
                tabCountsSubscription.add(
                        f.getCountsObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CountTextConsumer(count))
                );
            }
        }
    }

    @Override
    public void onStop() {
        if (tabCountsSubscription != null) {
            tabCountsSubscription.dispose();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress state stays until onGroupsLoaded switches to content.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        final AppearanceSettings.Colors colors = appColorsCursor.getState();

        mFeatureName.setTextColor(colors.text());
        mFeatureName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                Utils.tintedDrawable(getActivity(), R.drawable.ic_chevron_down, colors.foreground()), null);
        mToolbar.setTitle("");
        mToolbar.setBackgroundColor(colors.background());
        mToolbar.setNavigationOnClickListener(new CloseFragmentClickListener(FavoritesNotesPagerFragment.this));

        if (getBaseActivity() instanceof GuideActivity) {
            // hide the back button
            mToolbar.setNavigationIcon(null);
        } else {
            mToolbar.setNavigationIcon(Utils.tintedDrawable(getActivity(), R.drawable.ic_arrow_back, colors.foreground()));
        }

        MenuTint.colorIcons(mToolbar, colors.foreground());
        // The tab listener below and the page listener together keep tab selection and pager
        // position in sync both ways.
        mViewPager.setAdapter(adapter);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
            @Override
            public void onPageSelected(int position) {
                // ignore pages that have no tab yet
                if (position < mTabLayout.getTabCount()) {
                    super.onPageSelected(position);
                }
            }
        });

        // Every briefcase emission for mBriefcaseEventId is mapped by FeatureGroupsBuilder to a
        // new group list, so adding or removing a bookmark produces a fresh list for
        // onGroupsLoaded.
        Observable<List<FeatureBriefcaseGroup>> featureBriefcaseGroups =
                getBookmarkBriefcaseUpdates(mBriefcaseHelper, mBriefcaseEventId)
                    .flatMap(new FeatureGroupsBuilder(this));

        // The title stays disabled until the first group list arrives, so the selector cannot open
        // over an empty list.
        mFeatureName.setEnabled(false);
        mFeatureName.setOnClickListener(v -> selectorToggle());

        // The subscription is tied to the view's lifetime rather than the fragment's.
        unsubscribeOnDestroyView(
                featureBriefcaseGroups
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onGroupsLoaded)
        );
    }

    /**
     * Builds one filter item per loaded group and marks the current selection, or the group for
     * featureId when nothing is selected yet, by equals.
     */
    private void selectorToggle() {
        FeatureBriefcaseGroup selectedGroup = mBriefcaseGroupSubject.getValue();

        if (selectedGroup == null) {
            selectedGroup = getGroupById(featureId);
        }

        ArrayList<BookmarksFilterItem> filterItems = new ArrayList<>();
        for (FeatureBriefcaseGroup group : groups) {
            filterItems.add(new BookmarksFilterItem(group.featureId, group.featureName, group.featureIcon,
                    group.equals(selectedGroup), group.count));
        }

        BookmarksFiltersBottomSheet.show(getFragmentManager(), filterItems)
                .setOnItemClick(this::onFilterChanged);
    }

    /**
     * Returns kotlin's Unit because the sheet's click callback is a Kotlin function type. An id
     * that matches no group selects the fallback from getGroupById.
     */
    private Unit onFilterChanged(BookmarksFilterItem filterItem) {
        setSelectedItem(getGroupById(filterItem.getId()));
        return Unit.INSTANCE;
    }

    /**
     * Linear search by featureId. A null or unknown id falls back to the first group, which after
     * sorting is the -1 "all" group when one is present.
     */
    private FeatureBriefcaseGroup getGroupById(String id) {
        for (FeatureBriefcaseGroup group : groups) {
            if (group.featureId.equals(id)) {
                return group;
            }
        }

        if (groups.isEmpty()) {
            return FeatureBriefcaseGroup.all(getContext(), 0);
        } else {
            return groups.get(0);
        }
    }

    /**
     * On the first load the selection comes from the featureId argument; on later loads the
     * previously emitted group is reselected, so the user's choice is kept.
     */
    public void onGroupsLoaded(List<FeatureBriefcaseGroup> list) {
        mFeatureName.setEnabled(true);
        groups = list;
        FeatureBriefcaseGroup selected = mBriefcaseGroupSubject.getValue();

        if (selected == null) {
            selected = getGroupById(featureId);
        }

        setSelectedItem(selected);

        // controls are ready for use
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        Timber.d("Feature groups are %s", list.toString());
    }

    /**
     * Updates the title and emits to the subject, which pushes the group to every page observing
     * getFeatureBriefcaseGroup.
     */
    private void setSelectedItem(FeatureBriefcaseGroup group) {
        mFeatureName.setText(group.featureName);
        mBriefcaseGroupSubject.onNext(group);
    }

    /**
     * Fixed two-page adapter whose page instances are created once in the constructor and returned
     * as-is by getItem.
     */
    public static class FavoritesPagerAdapter extends FragmentPagerAdapter {

        public final Fragment[] fragments;

        public FavoritesPagerAdapter(FragmentManager fm, String appId, String eventId) {
            super(fm);

            this.fragments = new Fragment[] {
                    FavoritesFragment.newFavoritesFragment(appId, eventId),
                    NotesFragment.newInstance(appId, eventId),
            };
        }


        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

    /**
     * Exposes the subject itself: new subscribers get the current selection at once, and nothing
     * until the first group is selected.
     */
    @Override
    public Observable<FeatureBriefcaseGroup> getFeatureBriefcaseGroup() {
        return mBriefcaseGroupSubject;
    }

    /**
     * Accumulator that mutates and returns the given set, adding the ids of the feature's
     * bookmarkable items.
     */
    public static Set collectFeatureItems(Set items, BookmarkableFeature feature) {
        items.addAll(getFeatureItems(feature));
        return items;
    }

    /**
     * Collects the bookmarkable features, meaning the attendee feature followed by the configured
     * ones. It then emits one sorted list made of the "all" total, one group per feature with at
     * least one matching entry, and the groups produced from the whole item-id set.
     */
    public static Observable<List<FeatureBriefcaseGroup>> buildFeatureBriefcaseGroups(
            List<BookmarkBriefcase> bookmarkNorlarix,
            AppConfigsProvider appConfigsProvider,
            AppSettingsProvider appSettingsProvider,
            Context ctx) {

        // Takes only the current hub settings; an empty, completed stream ends in an error instead
        // of waiting.
        final Observable<HubSettings> hubSettings = appSettingsProvider
                .hubSettingsUpdates().firstOrError().toObservable();

        // Entries whose target passes BookmarkTargetPredicate and is an Attendee, collected into
        // one list (possibly empty).
        final Observable<List<Attendee>> attendees =
                Observable.fromIterable(bookmarkNorlarix)
                        .filter(BookmarkTargetPredicate.instance)
                        .map(BookmarkBriefcase::getTarget)
                        .ofType(Attendee.class)
                        .toList()
                        .toObservable();

        final Observable allFeatures = appConfigsProvider
                .appStageConfigUpdates().firstOrError().toObservable()
                .flatMapIterable(AppFeaturesMapper.instance);

        // zip pairs the single attendee list with the single settings value, so
        // AttendeeFeatureCombiner runs once.
        final Observable attendeeFeatureUpdates =
                Observable.zip(
                        attendees,
                        hubSettings,
                        new AttendeeFeatureCombiner(ctx));

        // Concat keeps the attendee feature ahead of the configured features; anything not a
        // BookmarkableFeature is dropped before the list is built.
        return Observable.concat(attendeeFeatureUpdates, allFeatures)
                .ofType(BookmarkableFeature.class)
                .toList()
                .toObservable()
                .flatMap(given -> {
            final List<BookmarkableFeature> featureList = (List<BookmarkableFeature>) given;

            final Observable features = Observable.fromIterable(featureList);

            // Target ids of note entries only, as one list.
            final Observable notes = Observable.fromIterable(bookmarkNorlarix)
                    .ofType(NoteBriefcase.class)
                    .map(NoteBriefcase::getTargetId)
                    .toList()
                    .toObservable();

            // Unions every feature's item ids through FeatureSetCollector and passes that set with
            // the note ids to UnselectedCountMapper. The result is filtered by NonZeroPredicate
            // and turned into groups by RemovedGroupsMapper.
            final Observable removedGroups =
                    features.reduce(new HashSet<>(), FeatureSetCollector.instance)
                    .toObservable()
                    .flatMap(new UnselectedCountMapper(notes))
                    .filter(NonZeroPredicate.instance)
            .map(new RemovedGroupsMapper(ctx));

            // Counts briefcase entries of every type whose target id is among the feature's item
            // ids. For items {s1, s2} and entries targeting s1, s2 and x, the count is 2, and a
            // feature with count 0 yields no group.
            final Observable notMerged = features
                    .map((Function<BookmarkableFeature, Optional>) b -> {
                        final Set<String> ids = getFeatureItems(b);

                        int count = 0;
                        for (BookmarkBriefcase bookmarkBriefcase : bookmarkNorlarix) {
                            if (ids.contains(bookmarkBriefcase.getTargetId())) {
                                count++;
                            }
                        }

                        if (count == 0) {
                            return Optional.empty();
                        } else {
                            final Feature feature = (Feature) b;
                            return Optional.of(
                                    new FeatureBriefcaseGroup(
                                            count,
                                            feature.id(),
                                            feature.name(),
                                            b.getClass(),
                                            feature.icon()));
                        }
                    })
                    .compose(RxUtils.filterOptionalPresent());

            // Both group streams feed the total used by the "all" group.
            final Observable favesAndNotes =
                    Observable.concat(notMerged, removedGroups);

            // Emits the total first, reduced with CountSumReducer from 0 and mapped to a group by
            // AllGroupsMapper, then the feature groups and the extra groups. Each of these streams
            // is cold, so it is recomputed per subscription before everything is sorted with
            // compareFunction.
            return
                    Observable.concat(
                            favesAndNotes.reduce(0, CountSumReducer.instance)
                                    .toObservable()
                                    .map(new AllGroupsMapper(ctx)),
                            notMerged,
                            removedGroups)

                    .toSortedList(compareFunction)
                    .toObservable();
        });
    }

    /**
     * A null item list counts as empty; ids go into a set, so repeated items are counted once when
     * matching.
     */
    private static Set<String> getFeatureItems(BookmarkableFeature b) {
        final List items = Utils.emptyIfNull(b.getBookmarkableItems());
        Set<String> ids = new HashSet<>();
        for (Bookmarkable item : (List<Bookmarkable>) items) {
            ids.add(item.getId());
        }
        return ids;
    }

    public static Observable<List<BookmarkBriefcase>> getBookmarkBriefcaseUpdates(BriefcaseHelper helper, String eventId) {
        // Keeps only the norlarix of the given event.
        return helper.getBriefcaseObservable().flatMap(new EventBriefcaseMapper(eventId));
    }
}
