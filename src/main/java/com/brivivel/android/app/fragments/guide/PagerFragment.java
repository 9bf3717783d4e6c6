/*
 * A tabbed screen for one configurable feature, where each of the feature's items becomes a pager
 * tab under a toolbar with optional search and a progress layout that shows either content or an
 * error. The feature is looked up by featureId on every app-config update, so the tabs are rebuilt
 * when the config changes, and the screen falls back to the timeline if the feature disappears.
 * Outside GuideActivity the navigation icon is a drawer icon whose badge follows the notifications
 * presenter between onStart and onStop; inside GuideActivity it is a back arrow that closes the
 * pager. Child pages such as NewsQueryFragment listen to searchObs.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.guide.handlers.PagerCloseListener;
import app.guide.handlers.SearchClearConsumer;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.pager.PagerAdapter;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.Pagenable;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.PagenableItem;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.notification.CounterDrawableWrapper;
import com.brivivel.android.app.widget.search.SearchView;
import com.google.android.material.tabs.TabLayout;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Collections;

public class PagerFragment<Z extends PagenableItem & HasPriority, T extends Pagenable<Z> & Feature> extends AbstractSearchableFragment<SearchView> {

  public static final int DEFAULT_POSITION = 0;

  @BindView(R.id.pager)
  public ViewPager mViewPager;

  @BindView(R.id.tab_layout)
  public TabLayout mTabLayout;

  @BindView(R.id.progress_layout)
  public ProgressLayout mProgressLayout;

  @BindView(R.id.toolbar)
  public Toolbar mToolbar;

  /**
   * This is the only key used to find the feature in each config update.
   */
  public String featureId;

  private PagerAdapter<Z, T> mPagerAdapter;

  private NotificationsPresenter notificationsPresenter;

  private Drawable navigationIcon;

  public String featureName;

  public String featureType;

  /**
   * Defaults to true; only a searchEnabled entry in the arguments overrides it.
   */
  public boolean searchEnabled = true;

  public static <Z extends PagenableItem & HasPriority, T extends Pagenable<Z> & Feature> PagerFragment<Z, T> newInstance(Feature feature) {
    return PagerFragment.<Z, T>newInstance(feature, false);
  }

  public static <Z extends PagenableItem & HasPriority, T extends Pagenable<Z> & Feature> PagerFragment<Z, T> newInstance(Feature feature, boolean withoutSearch) {
    // The caller's Z and T are not tied to the feature here; they matter only where bindView casts
    // the looked-up feature to T.
    return new PagerFragmentBuilder(feature.id(), feature.name(), feature.type())
        .searchEnabled(!withoutSearch)
        .build();
  }

  @Override
  public int getLayoutResource() {
    return R.layout.fragment_pager;
  }

  @Override
  public int getSearchViewId() {
    return R.id.search_view;
  }

  @Override
  public void configureSearchView(SearchView searchView) {
    super.configureSearchView(searchView);
    // Search-closed events are moved to the main thread before SearchClearConsumer touches the
    // view.
    mSearchClosedObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchClearConsumer(searchView));
  }

  @Override
  public String getTitle(Context context) {
    return featureName;
  }

  @Override
  public String getScreenName() {
    // A null or empty featureType is reported as "no-name".
    return Utils.isEmpty(featureType) ? "no-name" : featureType;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is taken from the activity's component rather than injected, and it must be
    // set before onStart uses it.
    notificationsPresenter = getBaseActivity().getAppStageComponent().getNotificationsPresenter();
    setSearchType(SearchType.MENU);
  }

  @Override
  public void onStart() {
    super.onStart();
    // onViewCreated runs before onStart, so navigationIcon is already the CounterDrawableWrapper
    // from the non-Guide branch when these casts run.
    if (!(getBaseActivity() instanceof GuideActivity)) {
      notificationsPresenter.attachView(new NotificationsPresenter.SimpleView() {
        @Override
        public void showNewNotificationsMark(boolean hasMark) {
          ((CounterDrawableWrapper) navigationIcon).showNotificationMark(hasMark);
        }

        @Override
        public void showTotalCount(int totalCount) {
          ((CounterDrawableWrapper) navigationIcon).setCounterValue(totalCount);
        }
      });
    }
  }

  @Override
  public void onStop() {
    notificationsPresenter.detachView();
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getBaseActivity().setSupportActionBar(mToolbar);
    final AppearanceSettings.Colors appColors = getBaseActivity().getAppColors();
    mTabLayout.setBackgroundColor(appColors.background());
    // Normal and selected tabs get the same text color, so only the indicator marks the selection.
    mTabLayout.setTabTextColors(appColors.foreground(), appColors.foreground());
    mTabLayout.setSelectedTabIndicatorColor(appColors.foreground());
    mToolbar.setBackgroundColor(appColors.background());
    mToolbar.setTitle(getTitle(getActivity()));
    mToolbar.setTitleTextColor(appColors.text());
    // Inside GuideActivity the back arrow closes the pager; elsewhere a tinted drawer icon carries
    // the notification counter.
    if (getBaseActivity() instanceof GuideActivity) {
      navigationIcon = Utils.tintedDrawable(getActivity(), R.drawable.ic_arrow_back, appColors.foreground());
      mToolbar.setNavigationOnClickListener(new PagerCloseListener(this));
    } else {
      CounterDrawableWrapper drawerIcon = Utils.getNavigationDrawerIcon(getActivity());
      navigationIcon = drawerIcon;
      drawerIcon.setTint(appColors.foreground());
    }
    mToolbar.setNavigationIcon(navigationIcon);
    // The pages go into the child fragment manager, which is why a page's getParentFragment
    // returns this pager.
    mPagerAdapter = new PagerAdapter<>(getActivity(), getChildFragmentManager());
    mViewPager.setAdapter(mPagerAdapter);
    // The tabs are linked once here while the adapter is still empty, and bindView links them
    // again after it has items.
    mTabLayout.setupWithViewPager(mViewPager);
    bindView();
  }

  public void bindView() {
    // The subscription is disposed with the view, and each config emission repeats the lookup and
    // rebuild.
    unsubscribeOnDestroyView(getBaseActivity().getAppConfigsProvider().appStageConfigUpdates().subscribe(
        (AppStageConfig appStageConfig) -> {
          // This cast is unchecked: whatever feature the config holds under featureId is treated
          // as T.
          @SuppressWarnings("unchecked")
          final T feature = (T) appStageConfig.data().getFeatureById(featureId);

          if (feature == null) {
            // If the feature is missing from the config, the whole screen is replaced by the
            // timeline.
            getBaseActivity().switchContent(TimeLineFragment.newInstance(getBaseActivity()), true);
          } else {
            if (feature.getItems() != null && !feature.getItems().isEmpty()) {
              setSearchType(searchEnabled ? SearchType.MENU : SearchType.NONE);
              // The feature's own item list is sorted in place before it reaches the adapter, so
              // the tab order follows priority.
              Collections.sort(feature.getItems(), new DataUtils.PriorityComparator());
              mPagerAdapter.setPagenableFeature(feature);
              // Calling setupWithViewPager again rebuilds the tabs from the adapter's new pages.
              mTabLayout.setupWithViewPager(mViewPager);
              // Items shown after an update without them replace the error state.
              mProgressLayout.switchState(ProgressLayout.State.CONTENT);
              // Analytics are reported for the visible page on every update; with three items and
              // the second tab showing, page 1's onQuerySelected receives featureId.
              mPagerAdapter.getItem(mViewPager.getCurrentItem()).onQuerySelected(getBaseActivity().getKeenHelper(), featureId);
            } else {
              // A null or empty item list shows the error state and hides search.
              mProgressLayout.switchState(ProgressLayout.State.ERROR);
              setSearchType(SearchType.NONE);
            }
          }
        }
    ));
  }
}
