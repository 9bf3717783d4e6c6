/*
 * Shows the places of one map feature as a filterable list. The feature metadata comes from
 * app-stage config updates mapped through MapsFeatureLookup. Its places are streamed one by one,
 * and each place is kept or dropped by the PlacesFilterData check. The base list fragment drives
 * these hooks, while this subclass supplies the data sources, the filter test, the filter screen
 * and the adapter. The adapter is built in onCreate and only attached to the recycler view in
 * onViewCreated. Tapping a place reports an analytics event and then switches content to the place
 * screen.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.guide.handlers.filter.MapsFeatureLookup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.guide.MapFiltersFragment;
import com.brivivel.android.app.fragments.guide.MapFiltersFragmentBuilder;
import com.brivivel.android.app.fragments.guide.PlacesFilterData;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.PlaceParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class MapsFilteredListFragment extends BaseFilteredListFragment<PlacesFilterData, Place, MapFeature>
        implements AppStageInjectable {

    /**
     * Public so the builder's injectArguments can assign it from the "featureId" argument.
     */
    public String featureId;

    public FollowBookmarkController mBookmarkController;
    public KeenHelper mKeenHelper;

    /**
     * Starts as an empty PlacesFilterData and is replaced in onCreate only when the arguments hold
     * a non-null one under the "filter" key; getFilterData returns this field.
     */
    public PlacesFilterData filterData = new PlacesFilterData();

    private PlacesAdapter mPlacesAdapter;

    public static MapsFilteredListFragment create(String featureId) {
        return new MapsFilteredListFragmentBuilder(featureId).build();
    }

    /**
     * The builder ignores a null filterData, so with null this behaves like the one-argument
     * create.
     */
    public static MapsFilteredListFragment create(String featureId, PlacesFilterData filterData) {
        return new MapsFilteredListFragmentBuilder(featureId)
                .filterData(filterData)
                .build();
    }

    /**
     * The filter screen gets the unique groups found for these places plus a fresh ArrayList copy
     * of the list, so later changes to the caller's list do not reach the filter screen's list.
     */
    private static MapFiltersFragment createFiltersFragment(
            List<Place> items,
            MapFeature featureMetadata,
            PlacesFilterData filtersData,
            Context context
    ) {
        return new MapFiltersFragmentBuilder(
                MapFiltersHelper.getUniqueGroups(items, featureMetadata, context),
                new ArrayList<>(items),
                filtersData
        ).build();
    }

    public static MapFiltersFragment createFiltersFragment(
            List<Place> items,
            MapFeature featureMetadata,
            Context context
    ) {
        // Starts the filter screen with an empty PlacesFilterData rather than any current
        // selection.
        return createFiltersFragment(items, featureMetadata, new PlacesFilterData(), context);
    }

    @Override
    public PlacesFilterData getFilterData() {
        return filterData;
    }

    @Override
    public Observable<Place> getItemsObservable(MapFeature featureMetadata) {
        return Observable.fromIterable(featureMetadata.places());
    }

    @Override
    public Observable<MapFeature> getFeatureMetadataObservable() {
        // Each app-stage config update is mapped through MapsFeatureLookup on whatever thread the
        // update arrives on, since no observeOn is applied here.
        return getBaseActivity().getAppConfigsProvider()
                .appStageConfigUpdates()
                .map(new MapsFeatureLookup(this));
    }

    @Override
    public boolean filterItem(Place value, PlacesFilterData filterData) {
        return filterData.check(value);
    }

    @Override
    public boolean hasFilters(List<Place> items, MapFeature featureMetadata) {
        return MapFiltersHelper.hasFilters(items, featureMetadata, getActivity());
    }

    @Override
    public BaseFilterFragment getFilterFragment(List<Place> items, MapFeature featureMetadata) {
        // Unlike the public overload, this passes the current filters value, so the filter screen
        // opens with the selection already in use.
        return createFiltersFragment(
                items, featureMetadata, filters.getValue(), getActivity()
        );
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here rather than in onViewCreated, so the same adapter is kept when the view is
        // recreated; mBookmarkController must already be injected at this point.
        mPlacesAdapter = new PlacesAdapter(getActivity(), mBookmarkController, true);

        mPlacesAdapter.setOnItemClickListener(this::onPlaceClick);

        // Arguments are optional; with none, or with no non-null PlacesFilterData under "filter",
        // the empty filter from the field initializer stays.
        Bundle args = getArguments();
        if (args != null) {
            PlacesFilterData filtersData = args.getParcelable("filter");
            if (filtersData != null) {
                filterData = filtersData;
            }
        }
    }

    private void onPlaceClick(Place place) {
        // Analytics is reported before the content switch, so the event is sent even if navigation
        // fails afterwards.
        mKeenHelper.reportObjectDetails(
                place.featureId(),
                place.type(),
                place.id(),
                place.featureId(),
                "feature"
        );
        contentSwitcher()
                .switchContent(ContentTypes.PLACE, PlaceParams.create(place));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes bookmark state first, then rebinds every row so that bookmark changes made
        // while the fragment was paused are shown.
        mBookmarkController.update();
        mPlacesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setAdapter(mPlacesAdapter);
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(),
                R.drawable.divider_guide_section_header,
                1,
                R.drawable.divider_guide_list
        ));
    }

    @Override
    public void setItemsToAdapter(List<Place> items) {
        // Items go to the adapter in the order given; unlike the schedule list, no sorting is done
        // here.
        mPlacesAdapter.setItems(items);
    }

}
