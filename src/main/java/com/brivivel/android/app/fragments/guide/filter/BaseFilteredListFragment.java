/*
 * Shows a list of items that can be narrowed both by a search phrase and by a filter chosen on a
 * separate filter screen. Feature metadata yields an item stream, and the search stream narrows
 * it. The filters BehaviorSubject is combined with that result, so each new search or filter
 * produces a fresh list that FilteredResultsConsumer receives on the main thread. The search
 * view's filter button is enabled and shown only when the metadata and current items allow
 * filtering. Tapping it opens the subclass filter fragment for a result, and onActivityResult
 * pushes the returned filter into the subject. onCreate must run first, because the view setup and
 * the search view setup both read filters and metadataObservable.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.FilterPanelController;
import com.brivivel.android.app.widget.search.FilterSearchView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import app.guide.handlers.filter.ClearFiltersRunnable;
import app.guide.handlers.filter.FilterStateConsumer;
import app.guide.handlers.filter.FilteredResultsConsumer;
import app.rx.OptionalPresentTransformer;

/**
 * Base list fragment with search and filtering.
 */
public abstract class BaseFilteredListFragment
        <Filter extends FilterData,
                Item extends SearchableItem,
                FeatureMetadata> extends AbstractSearchableFragment<FilterSearchView> {

    /**
     * Shared-preferences key recording that the filter tooltip was shown, so it appears at most
     * once while that preference is kept.
     */
    public static final String FILTER_TOOLTIP_SHOWED = "filter_tooltip_showed";

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.filter_results_layout)
    public View mFilterResultsView;
    @BindView(R.id.empty_text)
    public TextView mEmptyText;
    @BindView(R.id.sticky_header_layout)
    public StickyHeaderLayout mStickyHeaderLayout;
    /**
     * Built once in onCreate and reused by both the list pipeline and the search view setup.
     */
    private Observable<FeatureMetadata> metadataObservable;

    public Observable<Observable<Item>> filteredBySearch;
    /**
     * Holds the current filter. As a BehaviorSubject it replays its latest value to each new
     * subscriber, so combineLatest can emit as soon as search results arrive.
     */
    public BehaviorSubject<Filter> filters;
    public FilterPanelController filterPanel;


    public abstract void setItemsToAdapter(final List<Item> items);

    public abstract Observable<Item> getItemsObservable(final FeatureMetadata metadata);

    public abstract Filter getFilterData();

    public abstract boolean filterItem(Item item, Filter filter);

    public abstract Observable<FeatureMetadata> getFeatureMetadataObservable();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_filtered_list;
    }

    @Override
    public int getSearchViewId() {
        return R.id.search_view;
    }

    public abstract BaseAppFragment getFilterFragment(final List<Item> items, final FeatureMetadata metadata);

    public boolean isFilterFeaturePresent(final FeatureMetadata metadata) {
        return true;
    }

    /**
     * By default every metadata and item list allows filtering. Subclasses override these two
     * checks to hide or disable the filter button.
     */
    public boolean hasFilters(final List<Item> items, final FeatureMetadata metadata) {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries a filter. A cancelled filter screen leaves the current filter as
        // it was.
        if (resultCode == Activity.RESULT_OK) {
            // Uses the same key as BaseFilterFragment.RESULT_FILTER, which the filter screen
            // writes when it finishes.
            final Filter result = data.getParcelableExtra(BaseFilterFragment.RESULT_FILTER);
            filters.onNext(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Seeded with the subclass's initial filter, so the list is filtered from its very first
        // emission.
        filters = BehaviorSubject.createDefault(getFilterData());
        metadataObservable = getFeatureMetadataObservable()
                .compose(OptionalPresentTransformer.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setSupportActionBar(mToolbar);

        // clearing the panel empties the filter the list was opened with and sends it again
        filterPanel = new FilterPanelController(mFilterResultsView, new ClearFiltersRunnable(this));

        final AppearanceSettings.Colors colors = getBaseActivity().getAppColors();
        Utils.setupBackPressToolbar(getBaseActivity(), mToolbar, colors);
        filterPanel.setPanelColor(colors.background());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mStickyHeaderLayout.setVisibility(View.GONE);

        filteredBySearch = RxUtils.search(this.searchObs,
                metadataObservable.map(this::getItemsObservable))
                .compose(OptionalPresentTransformer.INSTANCE);

        // Each new search stream or filter value produces a new inner stream that keeps only the
        // items filterItem accepts.
        final Observable<Observable<Item>> allItems = Observable.combineLatest(
                filteredBySearch,
                filters,
                (items, filter) -> items.filter(item -> filterItem(item, filter)));

        // Each inner stream is collected into a List before reaching the consumer. The unbounded
        // concurrency lets every such list through, and the subscription is disposed when the view
        // is destroyed. Errors are only printed.
        unsubscribeOnDestroyView(
                allItems
                        .flatMap(items -> items.toList().toObservable(), false, Integer.MAX_VALUE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new FilteredResultsConsumer(this),
                                Throwable::printStackTrace
                        ));
    }

    @Override
    public void configureSearchView(FilterSearchView searchView) {
        super.configureSearchView(searchView);

        filteredBySearch = RxUtils.search(searchObs, metadataObservable.map(this::getItemsObservable))
                .compose(OptionalPresentTransformer.INSTANCE);

        // Stays hidden until updateFilterState decides the current items support filtering.
        searchView.setFilterVisible(false);
        // Pairs the latest metadata with the latest searched items, collected into a list, so the
        // filter button follows changes in either.
        final Observable<Pair<FeatureMetadata, List<Item>>> meta = Observable.combineLatest(metadataObservable, filteredBySearch.flatMap(items -> items.toList().toObservable(), false, Integer.MAX_VALUE), Pair::create);
        unsubscribeOnDestroyView(
                meta.observeOn(AndroidSchedulers.mainThread()).subscribe(p -> {
                            updateFilterState(searchView, p.first, p.second);
                            showFilterTooltip(searchView);
                        }
                ));

        // FilterStateConsumer receives every filter value, including the seeded one, which is
        // delivered as soon as it subscribes.
        unsubscribeOnDestroyView(
                filters.subscribe(
                        new FilterStateConsumer(this, searchView)
                ));

    }

    private void showFilterTooltip(FilterSearchView searchView) {
        // Skips the tooltip while the filter button is hidden, so it never points at a control
        // that is not there.
        if (!searchView.isFilterVisible()) {
            return;
        }

        final int offset = getResources().getDimensionPixelSize(R.dimen.margin_extra_small);
        final int sideOffset = getResources().getDimensionPixelSize(R.dimen.margin_extra_tiny);

        SharedPreferences preferences = getBaseActivity().getAppSharedPreferences();
        if (!preferences.getBoolean(FILTER_TOOLTIP_SHOWED, false)) {

            // The anchor point is (sideOffset, action bar height minus offset). For example, a 168
            // px bar and a 12 px offset give y = 156. The tooltip is disposed when the fragment
            // pauses.
            unsubscribeOnPause(Utils.showTooltip(
                    getActivity(),
                    getString(R.string.filter_search_results),
                    new Point(
                            sideOffset,
                            Utils.getActionBarSize(getActivity()) - offset
                    )
            ));
            // The flag is saved as soon as the tooltip is requested, so a tooltip cut short by a
            // pause is not shown again.
            preferences.edit()
                    .putBoolean(FILTER_TOOLTIP_SHOWED, true)
                    .apply();
        }
    }

    private void updateFilterState(FilterSearchView searchView, FeatureMetadata featureMetadata, List<Item> items) {

        if (isFilterFeaturePresent(featureMetadata)) {
            // One item is never filterable. With a single item, hasFilters is false and the
            // subclass check is not even called.
            final boolean hasFilters = items.size() > 1 && hasFilters(items, featureMetadata);
            searchView.setFilterEnabled(hasFilters);

            // Visibility follows the filter state only while no phrase is typed. During a search
            // the button keeps whatever visibility it already had.
            if (TextUtils.isEmpty(searchView.getSearchPhrase())) {
                searchView.setFilterVisible(hasFilters);
            }

            // The listener is removed when filtering is unavailable. Otherwise it captures the
            // current items and metadata and opens the filter fragment, whose result comes back to
            // this fragment.
            searchView.setFilterClickListener(!hasFilters ? null
                    : v -> getBaseActivity().switchContentForResult(getFilterFragment(items, featureMetadata), this));

        } else {
            // Metadata without the filter feature always hides the button, whatever the items are.
            searchView.setFilterVisible(false);
        }
    }
}
