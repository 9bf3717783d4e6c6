/*
 * Hosts a map feature as two pages, a map and a list, switched by a pair of bottom buttons, and
 * adds search and filter entries to the options menu. In onCreate, configCursor is turned into one
 * shared stream of the MapFeature. That stream is looked up through MapFeatureLookup, keeps its
 * latest value for late subscribers, and is delivered on the main thread. A no-op subscription
 * held until destroy keeps the stream connected. The menu subscription is made in
 * onCreateOptionsMenu and dropped in onPause. The filter action and a successful filter result
 * each replace the content with a MapsFilteredListFragment for mapFeatureId.
 */
package com.brivivel.android.app.fragments.maps;

import ui.map.feature.MapFeatureErrorLogger;
import ui.map.feature.MapFeatureLookup;
import ui.map.feature.MapFeatureMenuBinder;
import ui.map.feature.MapFeatureTitleSupplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.MapFragmentBuilder;
import com.brivivel.android.app.fragments.guide.MapListFragmentBuilder;
import com.brivivel.android.app.fragments.guide.PlacesFilterData;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragmentBuilder;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.NonSwipeableViewPager;
import com.brivivel.android.app.widget.ProgressLayout;
import com.yheriatovych.reductor.Cursor;

import androidx.fragment.app.FragmentPagerAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class MapFeatureFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Pager position of the map page; every other position is the list page.
     */
    public static final int mapPageIndex = 0;

    public Cursor<AppConfigs.State> configCursor;
    public Cursor<AppearanceSettings.Colors> colorsCursor;

    public String mapFeatureId;

    @BindView(R.id.bottom_navigation_container) public View bottomNavigationContainer;
    @BindView(R.id.pager) public NonSwipeableViewPager mPager;
    @BindView(R.id.map_button) public TextView mMapButton;
    @BindView(R.id.list_button) public TextView mListButton;
    @BindView(R.id.progress_layout) public ProgressLayout mProgressLayout;

    private Observable<MapFeature> mapFeatureObservable;


    private SerialDisposable menuItemsSubscription = new SerialDisposable();

    @Override
    public String getScreenName() {
        return "feature-maps";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_map_container;
    }

    @Override
    public String getTitle(Context context) {
        return Utils.nullSafe(new MapFeatureTitleSupplier(this));
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 27 with RESULT_OK is handled. The "filter" extra becomes the filter of
        // a new filtered-list fragment that replaces this content.
        if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
            final PlacesFilterData filterData = data.getParcelableExtra("filter");

            MapsFilteredListFragment fragment = MapsFilteredListFragment.create(mapFeatureId, filterData);
            getBaseActivity().switchContent(fragment);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // flatMap runs MapFeatureLookup with no limit on concurrent inner streams.
        // replay(1).refCount() shares one upstream among subscribers and hands each new one the
        // latest feature while any subscriber remains.
        mapFeatureObservable = RxUtils.asObservable(configCursor)
                .flatMap(new MapFeatureLookup(this), false, Integer.MAX_VALUE)
                .replay(1)
                .refCount()
                .observeOn(AndroidSchedulers.mainThread());

        // Holding this no-op subscriber until destroy keeps the refCount above zero. Menu
        // subscriptions that come and go then reuse the cached feature instead of restarting the
        // lookup.
        DisposableObserver<Object> observer = RxUtils.nop();
        mapFeatureObservable.subscribe(observer);
        unsubscribeOnDestroy(observer);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_search_filter, menu);

        MenuItem menuSearchItem = menu.findItem(R.id.menu_search);
        MenuItem menuFilterItem = menu.findItem(R.id.menu_filter_item);

        // Setting the SerialDisposable disposes any earlier menu subscription, so re-creating the
        // menu never leaves two binders on old items.
        menuItemsSubscription.set(mapFeatureObservable
                        .subscribe(
                                new MapFeatureMenuBinder(this, menuSearchItem, menuFilterItem),
                                MapFeatureErrorLogger.instance)
        );
    }

    @Override
    public void onPause() {
        SerialDisposable menuItemsSubscription = this.menuItemsSubscription;
        Disposable disposable = Disposable.empty();
        // Swapping in an empty Disposable disposes the current menu subscription. Menu items stop
        // being updated while the fragment is paused, until the menu is created again.
        menuItemsSubscription.set(disposable);

        super.onPause();
    }

    @OnClick(R.id.list_button)
    public void onListClick() {
        // Changing the page fires the page listener, which swaps the two button colours.
        mPager.setCurrentItem(1);
    }

    @OnClick(R.id.map_button)
    public void onMapClick() {
        mPager.setCurrentItem(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starting colours match the map page, which is position 0 and shown first.
        mListButton.setBackgroundColor(0xFF616161);
        mMapButton.setBackgroundColor(0xFF474747);

        mPager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override public void onPageSelected(int position) {
                        // The selected page's button gets 0xFF474747 and the other gets
                        // 0xFF616161.
                        if (position == mapPageIndex) {
                            mListButton.setBackgroundColor(0xFF616161);
                            mMapButton.setBackgroundColor(0xFF474747);
                        } else {
                            mListButton.setBackgroundColor(0xFF474747);
                            mMapButton.setBackgroundColor(0xFF616161);
                        }
                    }
                });

        // Child fragments are created lazily per position. Position 0 gets the map fragment, and
        // the only other position (getCount is 2) gets the list, both for mapFeatureId.
        mPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == mapPageIndex) {
                    return MapFragmentBuilder.newMapFragment(mapFeatureId);
                } else {
                    return MapListFragmentBuilder.newMapListFragment(mapFeatureId);
                }
            }
            @Override public int getCount() { return 2; }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter entry switches content to an unfiltered list fragment for this feature. The
        // item is still passed to super, and super's result is returned.
        if (item.getItemId() == R.id.menu_filter_item) {
            final MapsFilteredListFragment mapsFilteredListFragment =
                    new MapsFilteredListFragmentBuilder(mapFeatureId).build();

            getBaseActivity().switchContent(mapsFilteredListFragment);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem menuFilterItem = menu.findItem(R.id.menu_filter_item);
        // Forces the filter entry to show every time the menu is prepared, whatever its earlier
        // visibility.
        menuFilterItem.setVisible(true);
    }
}
