/*
 * Runs the global search screen. The presenter receives the query stream searchObs and calls back
 * showProgress, onSearchResult, onSearchEmpty or onSearchError; these drive a RecyclerView with a
 * sticky section header, an empty-text label and a progress wheel. The presenter is attached in
 * onStart and detached in onStop. Tapping a result reports it through keenHelper when it is a
 * GuideItem or Place, then switches content to the screen built from it. onViewCreated wires the
 * list and header, then starts the report and close subscriptions, which are all released with the
 * view.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.notification.CounterDrawableWrapper;
import app.navigation.events.AppSearchReportConsumer;
import app.navigation.events.NonEmptyStringPredicate;
import app.navigation.events.SearchCompletionConsumer;
import app.navigation.events.SearchErrorConsumer;
import app.logging.AppLogger;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.SearchAdapter;
import com.brivivel.android.app.adapters.delegates.MultiScheduleTimezoneProvider;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.schedule.ScheduleUtils;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider;
import com.brivivel.android.app.ui.navigation.NavigationParams;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.SearchEngine;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.search.SearchView;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SearchFragment
        extends AbstractSearchableFragment<SearchView>
        implements AppStageInjectable, GlobalSearchPresenter.View {

    /**
     * Passed as the third argument of the TwoWayDividerDecoration built in onViewCreated.
     */
    public static final int ZERO = 0;

    /**
     * Set by SearchFragment_ViewBinding from R.layout.fragment_search and reset to null on unbind,
     * so these views are only usable while a view exists.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_text)
    public TextView mEmptyTextView;
    @BindView(R.id.progress_wheel)
    public MaterialProgressView progressView;
    @BindView(R.id.sticky_header_layout)
    public StickyHeaderLayout mStickyHeaderLayout;

    /**
     * Filled by injectMembers through component.inject before any of them is used.
     */
    @Inject public KeenHelper keenHelper;
    @Inject public Cursor<HubSettings> hubSettingsCursor;
    @Inject public GlobalSearchPresenter globalSearchPresenter;
    @Inject public AppConfigsProvider appConfigsProvider;
    @Inject public ScheduleConfigsProvider scheduleConfigsProvider;

    /**
     * Created in onCreate rather than with the view, so one adapter and its items outlive view
     * recreation; each new view reattaches it.
     */
    private SearchAdapter searchAdapter;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchAdapter = new SearchAdapter(getActivity());
        // Clicks go to handleObjectClick with the bound item object.
        searchAdapter.setOnItemClickListener(this::handleObjectClick);
    }

    private void handleObjectClick(final Object obj) {
        // A null result means the item has no destination, so nothing is reported or switched.
        SwitcherParams switcherParams = NavigationParams.fromObjectItem(obj);

        if (switcherParams != null) {
            if (obj instanceof GuideItem) {
                GuideItem guideItem = (GuideItem) obj;
                // The report is sent before switching content; an item of another type with valid
                // params switches without a report.
                keenHelper.reportObjectDetails(guideItem.getFeatureId(), guideItem.getType(),
                        guideItem.getId(), null, "search");
            } else if (obj instanceof Place) {
                Place place = (Place) obj;
                keenHelper.reportObjectDetails(place.featureId(), place.type(), place.id(),
                        null, "search");
            }

            contentSwitcher().switchContent(switcherParams);
        }
    }

    @Override
    public void onSearchEmpty(String query) {
        AppLogger.log.debug("onSearchEmpty %s", query);
        progressView.hide();
        searchAdapter.setItems(Collections.emptyList());
        // An empty query blanks the label; a query such as "abc" is formatted into
        // no_results_found_for_s instead.
        if (TextUtils.isEmpty(query)) {
            mEmptyTextView.setText("");
        } else {
            mEmptyTextView.setText(getString(R.string.no_results_found_for_s, query));
        }
        mEmptyTextView.setVisibility(View.VISIBLE);
        mStickyHeaderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSearchError(Throwable throwable) {
        progressView.hide();
        mStickyHeaderLayout.setVisibility(View.GONE);
        Utils.userError(getActivity(), throwable, getString(R.string.error), "Fail");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_search;
    }

    @Override
    public int getSearchViewId() {
        return R.id.search_view;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void onSearchEngineCreated(SearchEngine searchEngine) {
        globalSearchPresenter.observeQueryUpdates(searchObs);
    }

    /**
     * Called once per view from onViewCreated; both subscriptions are disposed when that view is
     * destroyed.
     */
    private void setupSubscriptions() {
        // Search behavior
        {
            // Reporting runs apart from the presenter: it waits until 2 seconds pass with no new
            // text, drops empty strings and skips a repeat. Typing "caf" then "cafe" inside 2
            // seconds reports only "cafe"; settling on "cafe" again after that reports nothing.
            unsubscribeOnDestroyView(searchObs
                    .debounce(2, TimeUnit.SECONDS)
                    .filter(NonEmptyStringPredicate.INSTANCE)
                    .distinctUntilChanged()
                    .subscribe(
                            new AppSearchReportConsumer(this),
                            SearchErrorConsumer.INSTANCE));
        }

        // Handle search close event
        {
            // take(1) handles only the first close event for each view.
            unsubscribeOnDestroyView(mSearchClosedObservable.take(1L)
                    .subscribe(new SearchCompletionConsumer(this)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with detachView in onStop, so the presenter holds this view only while the
        // fragment is started.
        globalSearchPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        globalSearchPresenter.detachView();
    }

    @Override
    public void showProgress() {
        progressView.show(true);
        // Hides the empty label so it does not show beside the spinning wheel.
        mEmptyTextView.setVisibility(View.GONE);
    }

    @Override
    public void onSearchResult(final List<Object> appSearchResults) {
        AppLogger.log.debug("onSearchResult %s", appSearchResults.size());
        // Settings are read from the cursor's current state before setItems, so the new rows
        // render with them.
        searchAdapter.updateSettings(hubSettingsCursor.getState());
        final boolean showPastPrompt = ScheduleUtils
                .shouldIndicatePastSessions(appConfigsProvider.getAppStageConfig().data());
        // The timezone provider and past-session flag come from the current schedule and app stage
        // configs; the data observer then hides the empty label when items exist.
        searchAdapter.setItems(appSearchResults,
                new MultiScheduleTimezoneProvider(scheduleConfigsProvider.scheduleTimeZoneSettings()),
                showPastPrompt);
        mStickyHeaderLayout.setVisibility(View.VISIBLE);
        progressView.hide();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.foreground());
        // The drawer icon is tinted to the same foreground colour as the title.
        CounterDrawableWrapper drawable = Utils.getNavigationDrawerIcon(getContext());
        drawable.setTint(colors.foreground());
        toolbar.setNavigationIcon(drawable);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setSupportActionBar(toolbar);
        // Hidden until onSearchResult shows it.
        mStickyHeaderLayout.setVisibility(View.GONE);

        RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            // shows the empty text while the adapter has no items
            @Override public void onChanged() {
                // Checks the count after every change, so any setItems call keeps the label in
                // step with the list.
                boolean isEmpty = searchAdapter.getItemCount() < 1;
                mEmptyTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        };
        searchAdapter.registerAdapterDataObserver(adapterDataObserver);
        // Unregistered when the view is destroyed because the adapter outlives it; otherwise it
        // would keep touching the old label.
        unsubscribeOnDestroyView(Disposable.fromRunnable(
                () -> searchAdapter.unregisterAdapterDataObserver(adapterDataObserver)));

        recyclerView.setAdapter(searchAdapter);
        recyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(), R.drawable.divider_guide_section_header, ZERO,
                R.drawable.divider_guide_list, 1));

        ViewGroup stickyContent = mStickyHeaderLayout.findViewById(R.id.sticky_content);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and added by hand, once per view, from the adapter's
        // own section header layout.
        stickyContent.addView(inflater.inflate(
                searchAdapter.getSectionHeaderLayout(), stickyContent, false));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll recomputes the pinned header from the list position.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, searchAdapter);
            }
        });

        // Started last, after the adapter and views are wired, so early emissions find them ready.
        setupSubscriptions();
    }

    @Override public String getTitle(final Context context) {
        return context.getString(R.string.search);
    }
}
