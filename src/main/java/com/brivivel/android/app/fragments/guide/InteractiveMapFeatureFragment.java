/*
 * Shows the interactive maps of one feature as a tabbed ViewPager with one page per map, and
 * answers lookups of linked speakers, sponsors, exhibitors and schedule sessions by id through
 * getItemsById. The pager adapter is made in onCreate and wired to the tabs in onViewCreated. It
 * is filled each time the app stage configuration emits. Every configuration first rebuilds the
 * id-to-item map that getItemsById reads, then finds this fragment's feature, sorts its maps and
 * shows them, or shows an error state. Inside GuideActivity the navigation icon is a back arrow;
 * elsewhere it is a drawer icon, and only then does a notifications presenter drive a counter
 * badge on it.
 */
package com.brivivel.android.app.fragments.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.guide.handlers.InteractiveMapCloseListener;
import app.guide.handlers.ScheduleSessionIterable;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.ScheduleProvider;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.InteractiveMapParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.notification.CounterDrawableWrapper;
import com.google.android.material.tabs.TabLayout;
import com.yheriatovych.reductor.Cursor;

import androidx.fragment.app.FragmentStatePagerAdapter;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InteractiveMapFeatureFragment extends BaseAppFragment implements InteractiveMapFragment.LinkedItemsProvider, AppStageInjectable {

    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.pager) public ViewPager mViewPager;
    @BindView(R.id.progress_layout) public ProgressLayout mProgressLayout;
    @BindView(R.id.tab_layout) public TabLayout mTabLayout;

    /**
     * InteractiveMapFeatureFragmentBuilder.injectArguments copies these from the fragment
     * arguments; featureId selects the feature in each configuration and featureName becomes the
     * toolbar title.
     */
    public String featureId;
    public String featureName;

    private MapsPagerAdapter mPagerAdapter;
    /**
     * Set in setupToolbar and read by the notifications view through getNavigationIcon; it stays
     * null until the view has been created.
     */
    private Drawable navigationIcon;

    public NotificationsPresenter notificationsPresenter;
    public AppConfigsProvider appConfigsProvider;
    public Cursor<AppearanceSettings.Colors> appColorsCursor;
    public ScheduleProvider scheduleProvider;

    /**
     * Keyed by item id in insertion order, which getItemsById preserves in its result. When a
     * later item has an id already present, it replaces the value but keeps the earlier position.
     */
    private Map<String, Parcelable> itemsMap = new LinkedHashMap<>();

    /**
     * Only the feature's id and name are kept; the rest of the feature is looked up again by that
     * id in each configuration.
     */
    public static InteractiveMapFeatureFragment create(Feature feature) {
        return InteractiveMapFeatureFragmentBuilder.newInteractiveMapFeatureFragment(feature.id(),
                feature.name());
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance rather than per view, so the adapter and its maps
        // outlive a destroyed and recreated view. The child fragment manager makes each map page a
        // nested fragment, and the no_name string is the tab title for maps with an empty title.
        mPagerAdapter = new MapsPagerAdapter(getChildFragmentManager(), getString(R.string.no_name));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Inside GuideActivity the icon is a plain back arrow, so no badge view is attached.
        final Activity activity = getBaseActivity();
        if (!(activity instanceof GuideActivity)) {
            NotificationsPresenter.SimpleView notificationsView = new NotificationsPresenter.SimpleView() {
                @Override
                public void showNewNotificationsMark(boolean isShown) {
                    ((CounterDrawableWrapper)getNavigationIcon(InteractiveMapFeatureFragment.this))
                            .showNotificationMark(isShown);
                }

                @Override
                public void showTotalCount(int count) {
                    ((CounterDrawableWrapper)getNavigationIcon(InteractiveMapFeatureFragment.this))
                            .setCounterValue(count);
                }
            };
            notificationsPresenter.attachView(notificationsView);
        }
    }

    @Override
    public void onStop() {
        // Pairs with the attach in onStart, so the presenter stops updating the icon while the
        // fragment is stopped.
        notificationsPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must be set before setupWithViewPager, which builds the tabs from it. Until
        // the first configuration arrives its count is 0, so there are no tabs or pages.
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Colors are read once from the cursor's current state; later color changes are not
        // applied to this view.
        setupToolbar(appColorsCursor.getState());

        // Each emitted configuration re-runs applyAppStageConfig, and the subscription ends when
        // the view is destroyed.
        unsubscribeOnDestroyView(appConfigsProvider
                .appStageConfigUpdates()
                .subscribe(this::applyAppStageConfig));
    }

    /**
     * Clears and rebuilds the lookup map from every feature in the configuration. Speakers,
     * sponsors and exhibitors are copied directly from their feature's items. Schedule sessions
     * come from a ScheduleSessionIterable wrapped as an Observable, and each emitted session is
     * put into the map under its id. Features of any other type add nothing.
     */
    private void fillItemsMap(AppStageConfig appStageConfig) {
        itemsMap.clear();

        for (Feature feature : appStageConfig.data().features()) {
            if (feature instanceof SpeakersFeature) {
                for (Speaker speaker : ((SpeakersFeature) feature).getItems()) {
                    itemsMap.put(speaker.id(), speaker);
                }
            } else if (feature instanceof SponsorsFeature) {
                for (Sponsor sponsor : ((SponsorsFeature) feature).getItems()) {
                    itemsMap.put(sponsor.id(), sponsor);
                }
            } else if (feature instanceof ScheduleFeature) {
                ScheduleSessionIterable sessions =
                        new ScheduleSessionIterable(this, feature);

                // This subscription is tied to the view's lifetime, like the configuration
                // subscription.
                unsubscribeOnDestroyView(new ObservableFromIterable<>(sessions).subscribe(session ->
                        itemsMap.put(session.id(), session)));
            } else if (feature instanceof ExhibitorsFeature) {
                for (Exhibitor exhibitor : ((ExhibitorsFeature) feature).getItems()) {
                    itemsMap.put(exhibitor.id(), exhibitor);
                }
            }
        }
    }

    /**
     * Precondition: the feature with featureId must be an InteractiveMapFeature or absent,
     * otherwise the cast throws ClassCastException. For example, a feature holding three maps is
     * sorted, handed to the adapter, and yields three tabs and the CONTENT state. A missing
     * feature or an empty maps list switches to ERROR and leaves the adapter's previous maps in
     * place.
     */
    public void applyAppStageConfig(AppStageConfig appStageConfig) {
        fillItemsMap(appStageConfig);

        InteractiveMapFeature feature
                = (InteractiveMapFeature) appStageConfig.data().getFeatureById(featureId);

        if (feature != null && !feature.maps().isEmpty()) {
            // Collections.sort reorders the list returned by maps() in place, and the adapter then
            // keeps that same list.
            Collections.sort(feature.maps(),
                    new DataUtils.PriorityComparator());
            mPagerAdapter.maps = feature.maps();
            mPagerAdapter.notifyDataSetChanged();
            // Called again so the tabs are rebuilt from the adapter's new page titles.
            mTabLayout.setupWithViewPager(mViewPager);
            // Maps shown after an update without them replace the error state.
            mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        } else {
            mProgressLayout.switchState(ProgressLayout.State.ERROR);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_pager;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    /**
     * Colors the tabs and toolbar, then picks the navigation icon by host activity. Within
     * GuideActivity it is a back arrow tinted with the foreground color, whose click is handled by
     * InteractiveMapCloseListener; elsewhere it is the drawer icon, tinted the same way.
     */
    private void setupToolbar(AppearanceSettings.Colors colors) {
        mTabLayout.setBackgroundColor(colors.background());
        mTabLayout.setTabTextColors(colors.foreground(), colors.foreground());
        mTabLayout.setSelectedTabIndicatorColor(colors.foreground());

        mToolbar.setBackgroundColor(colors.background());
        mToolbar.setTitle(getTitle(getActivity()));
        mToolbar.setTitleTextColor(colors.text());

        if (getBaseActivity() instanceof GuideActivity) {
            navigationIcon =
                    Utils.tintedDrawable(getActivity(),
                            R.drawable.ic_arrow_back, colors.foreground());
            mToolbar.setNavigationOnClickListener(new InteractiveMapCloseListener(this));
        } else {
            navigationIcon =
                    Utils.getNavigationDrawerIcon(getActivity());
            navigationIcon.setTint(colors.foreground());
        }
        mToolbar.setNavigationIcon(navigationIcon);
        // The toolbar becomes the activity's action bar only after its icon and title are set, and
        // MenuTint tints its icons last with the foreground color.
        getBaseActivity().setSupportActionBar(mToolbar);
        MenuTint.colorIcons(mToolbar, colors.foreground());
    }

    @Override
    public String getTitle(Context context) {
        return featureName;
    }

    @Override
    public String getScreenName() {
        // A fixed screen name for this fragment type, the same whichever feature it shows.
        return "feature-interactive-maps";
    }

    @Override
    public List<Parcelable> getItemsById(List<String> targetItemsIds) {
        if (targetItemsIds.size() == 0) {
            return Collections.emptyList();
        }

        // The HashSet makes each membership test constant time, so the scan is linear in the size
        // of the map.
        HashSet<String> itemsIds = new HashSet<>(targetItemsIds);
        ArrayList<Parcelable> resultList = new ArrayList<>(targetItemsIds.size());

        for (Map.Entry<String, Parcelable> entry : itemsMap.entrySet()) {
            if (itemsIds.contains(entry.getKey())) {
                resultList.add(entry.getValue());
            }
        }
        return resultList;
    }

    /**
     * Static accessor that the notifications view in onStart uses to reach the current icon.
     */
    public static Drawable getNavigationIcon(InteractiveMapFeatureFragment fragment) {
        return fragment.navigationIcon;
    }

    /**
     * Pages over the sorted maps of the feature; maps stays null until the first configuration
     * with maps is applied.
     */
    public static class MapsPagerAdapter extends FragmentStatePagerAdapter {

        public List<InteractiveMap> maps;
        public final String defaultTitle;

        public MapsPagerAdapter(FragmentManager fm, String defaultTitle) {
            super(fm);
            this.defaultTitle = defaultTitle;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page wraps one map in InteractiveMapParams and is built as an
            // InteractiveMapFragment through ContentSwitcherCompat.
            return ContentSwitcherCompat
                    .asFragment(InteractiveMapParams.create(maps.get(position)), InteractiveMapFragment.class);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, which keeps the adapter usable before any
            // configuration is applied.
            return maps == null ? 0 : maps.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            final InteractiveMap interactiveMap = maps.get(position);
            final String title = interactiveMap.getTitle();
            // For example, a map titled Hall A gives that tab title, while a null or empty title
            // gives defaultTitle.
            return TextUtils.isEmpty(title) ? defaultTitle : title;
        }
    }
}
