/*
 * Shows the guide home as a pager of feature grids under the event header. The config stream is
 * reduced to the feature count, and the pager adapter is rebuilt only when that count changes. The
 * appearance stream is filtered and drives the header through GuideHeaderConsumer. Both streams
 * are observed on the main thread and registered with unsubscribeOnDestroyView. Each page is a
 * GuideDashboardGridFragment given the index of its first feature.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.guide.handlers.AppearanceFilterPredicate;
import app.guide.handlers.GuideHeaderConsumer;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.header.HeaderView;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * The guide home as a dashboard: the event header over pages of nine features each.
 */
public class GuideDashboardFragment extends BaseAppFragment implements AppStageInjectable {

    public static final int defaultValue = 0;

    /** Features on one page of the grid. */
    private static final int PAGE_SIZE = 9;

    @BindView(R.id.header_view)
    public HeaderView mHeaderView;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @Inject
    public Cursor<AppConfigs.State> configCursor;
    @Inject
    public Cursor<AppearanceSettings.State> appearanceCursor;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_guide_dashboard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // States without a config are dropped, and distinctUntilChanged skips any config change
        // that leaves the feature count the same. For example, going from 12 features to 12
        // features does not rebuild the pager.
        unsubscribeOnDestroyView(RxUtils.asObservable(configCursor)
                .filter(state -> state.appConfig() != null)
                .map(state -> state.appConfig().data().features().size())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindPages));
        unsubscribeOnDestroyView(RxUtils.asObservable(appearanceCursor)
                .filter(AppearanceFilterPredicate.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuideHeaderConsumer(this)));
    }

    private void bindPages(int featureCount) {
        // Rounds up, with at least one page: 0 or 9 features give 1 page, 10 give 2, and 19 give
        // 3.
        final int pages = Math.max(1, (featureCount + PAGE_SIZE - 1) / PAGE_SIZE);
        // Using the child fragment manager makes the pages belong to this fragment. Only the page
        // being shown is resumed.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // A page's start index is its position times 9; for example, page 2 starts at
                // feature 18.
                return GuideDashboardGridFragment.newInstance(position * PAGE_SIZE);
            }

            @Override
            public int getCount() {
                return pages;
            }
        });
    }
}
