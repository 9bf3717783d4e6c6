/*
 * Shows the places of one feature as a list, with pull-to-refresh, a favorites button and an
 * empty-state view. The places adapter is created in onCreate and outlives view recreation. It is
 * attached in onViewCreated and detached in onDestroyView. Config updates are mapped to a
 * MapFeature. Its places are shown as a flat list when sorting is empty or "manual", and otherwise
 * grouped by placeGroup with the groups sorted. injectMembers must supply mBookmarkController
 * before onCreate builds the adapter.
 */
package com.brivivel.android.app.fragments.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.guide.handlers.GroupsSortComparator;
import app.guide.handlers.LoadingIndicatorConsumer;
import app.guide.handlers.MapFeatureResolver;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.PlaceParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.github.clans.fab.FloatingActionButton;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapListFragment extends BaseAppFragment
    implements SwipeRefreshLayout.OnRefreshListener, AppStageInjectable {

    public static final int defaultIndex = 0;

    public String featureId;

    public FollowBookmarkController mBookmarkController;

    public KeenHelper mKeenHelper;

    @BindColor(R.color.ocean_blue)
    public int mFabColor;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.no_content)
    public View mNoContentTextView;

    @BindView(R.id.fab)
    public FloatingActionButton mFab;

    private PlacesAdapter mPlacesAdapter;

    /**
     * A static accessor, used by the anonymous observer below to reach the adapter.
     */
    public static PlacesAdapter getPlacesAdapter(MapListFragment fragment) {
        return fragment.mPlacesAdapter;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBookmarkController is read here, so injection has to happen before this call.
        mPlacesAdapter = new PlacesAdapter(getActivity(),
                mBookmarkController, true);

        mPlacesAdapter.setOnItemClickListener(this::onPlaceClick);

        // Only onChanged is overridden, so only full-change notifications such as
        // notifyDataSetChanged or setItems toggle the empty view. Item-range notifications leave
        // it as it was.
        mPlacesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                final int itemsCount = getPlacesAdapter(MapListFragment.this).getItemCount();
                mNoContentTextView.setVisibility(itemsCount > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.fab)
    public void onFavoritesClick() {
        // Replaces the current content with the favorites pager for this featureId.
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(getBaseActivity(), featureId));
    }

    @Override
    public void onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here to drop its link to
        // the RecyclerView being destroyed.
        mRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only asks the configs provider to reload. The list updates through the
        // config stream subscribed in onViewCreated.
        getBaseActivity().getAppConfigsProvider().reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bookmark state may have changed while the screen was away, so it is refreshed first and
        // then every row is redrawn. This also triggers the empty-view check.
        mBookmarkController.update();
        mPlacesAdapter.notifyDataSetChanged();
    }

    private void onPlaceClick(Place place) {
        // The place click is reported before navigating to the place screen.
        mKeenHelper.reportObjectDetails(place.featureId(), place.type(),
                place.id(), place.featureId(), "feature");
        contentSwitcher().switchContent(ContentTypes.PLACE, PlaceParams.create(place));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_map_list;
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.setFabColor(mFab, mFabColor);

        // The favorites button is hidden when the screen was opened from the guide.
        mFab.setVisibility(this.isLaunchedFromGuide() ? View.GONE : View.VISIBLE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
            R.color.appearance_light_blue,
            R.color.appearance_green,
            R.color.appearance_yellow,
            R.color.appearance_red
        );

        // Decorations go onto the new RecyclerView each time the view is created, so they are not
        // stacked on one instance.
        mRecyclerView.addItemDecoration(
            new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90.0f)));
        mRecyclerView.addItemDecoration(
            new TwoWayDividerDecoration(getActivity(), R.drawable.divider_guide_section_header,
                1,
                R.drawable.divider_guide_list));

        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setAdapter(mPlacesAdapter);

        Observable<MapFeature> mapFeatureObservable =
            getBaseActivity().getAppConfigsProvider().appStageConfigUpdates().map(
                new MapFeatureResolver(this));

        Observable<List<Place>> placesObservable = mapFeatureObservable.map(MapFeature::places);

        // Pairs the latest place list with the latest feature, so the sorting choice below reads
        // the feature that goes with those places.
        Observable<Pair<List<Place>, MapFeature>> mapFeaturePageObservable = Observable.combineLatest(
            placesObservable, mapFeatureObservable, Pair::create);

        unsubscribeOnDestroyView(mapFeaturePageObservable.subscribe(pair -> {
            List<Place> places = pair.first;
            MapFeature mapFeature = pair.second;
            // An empty place list clears the adapter whatever the sorting value is.
            if (places.size() == 0) {
                mPlacesAdapter.setItems(Collections.emptyList());
            } else if (TextUtils.isEmpty(mapFeature.sorting())
                       || mapFeature.sorting().equals("manual")) {
                // With no sorting or "manual" sorting, the places are shown in the order the
                // feature provides.
                mPlacesAdapter.setItems(places);
            } else {
                List<Place> rawPlaces = Utils.emptyIfNull(places);
                // The HashMap keys rely on Group equality, and its iteration order is unspecified,
                // which is why the groups are sorted afterwards.
                Map<Group, List<Place>> groupedPlacesMap = new HashMap<>();

                for (Place place : rawPlaces) {
                    // Each place is appended to its group's list in input order. For example, p1
                    // in A, p2 in B and p3 in A give {A: [p1, p3], B: [p2]}.
                    List<Place> groupPlaces = groupedPlacesMap.get(place.placeGroup());
                    if (groupPlaces == null) {
                        groupPlaces = new ArrayList<>();
                    }
                    groupPlaces.add(place);
                    groupedPlacesMap.put(place.placeGroup(), groupPlaces);
                }

                ArrayList<Pair<Group, List<Place>>> groupedPlaces =
                    new ArrayList<>(groupedPlacesMap.size());

                Set<Map.Entry<Group, List<Place>>> entries = groupedPlacesMap.entrySet();
                for (Map.Entry<Group, List<Place>> entry : entries) {
                    groupedPlaces.add(Pair.create(entry.getKey(), entry.getValue()));
                }

                // GroupsSortComparator decides the final group order. The order of places inside
                // each group stays as built above.
                Collections.sort(groupedPlaces, GroupsSortComparator.INSTANCE);

                mPlacesAdapter.setPlacesGroups(groupedPlaces);
            }
        }));

        // A second subscription drives the loading indicator from the provider's view state and is
        // also ended with the view.
        unsubscribeOnDestroyView(getBaseActivity().getAppConfigsProvider().viewState()
            .subscribe(new LoadingIndicatorConsumer(this)));
    }
}
