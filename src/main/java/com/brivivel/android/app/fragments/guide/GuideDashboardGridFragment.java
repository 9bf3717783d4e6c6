/*
 * Draws one dashboard page. newInstance stores the page's start index in the fragment arguments.
 * Each non-null app config is passed to GuideDashboardGridConsumer on the main thread, and a tap
 * on a grid cell opens that feature through the activity's content switcher.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.guide.handlers.GuideDashboardGridConsumer;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.ui.navigation.NavigationParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.GuideDashboardGridView;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * One page of the guide dashboard: up to nine features, from a start position, in a grid.
 */
public class GuideDashboardGridFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Argument key for the start index, prefixed with the class name so it cannot clash with other
     * keys in the bundle.
     */
    public static final String PARAM_START_FROM = "GuideDashboardGridFragment.PARAM_START_FROM";

    @BindView(R.id.grid_view)
    public GuideDashboardGridView mGridView;

    @Inject
    public Cursor<AppConfigs.State> configCursor;

    /**
     * Kept in the arguments bundle, so the start index survives when the framework recreates the
     * fragment.
     */
    public static GuideDashboardGridFragment newInstance(int startFrom) {
        GuideDashboardGridFragment fragment = new GuideDashboardGridFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_START_FROM, startFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_guide_dashboard_grid;
    }

    @Override
    public boolean shouldTrackScreen() {
        // Pages are not tracked as screens of their own.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGridView.setOnItemClickListener(this::onFeatureClick);
        // Each config that is not null is forwarded whole; no filtering by feature count happens
        // here.
        unsubscribeOnDestroyView(RxUtils.asObservable(configCursor)
                .filter(state -> state.appConfig() != null)
                .map(AppConfigs.State::appConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuideDashboardGridConsumer(this)));
    }

    private void onFeatureClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid's adapter must hold Feature items, or this cast fails.
        Feature feature = (Feature) parent.getItemAtPosition(position);
        getBaseActivity().contentSwitcher().switchContent(NavigationParams.fromFeature(getBaseActivity(), feature));
    }
}
