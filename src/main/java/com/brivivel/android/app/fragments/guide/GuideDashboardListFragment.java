/*
 * Shows the guide home as one scrolling list under the event header, with no paging. Each config
 * that is not null is sorted by FeaturesSortFunction and handed to GuideDashboardListConsumer.
 * Appearance states that pass the shared filter go to HeaderAppearanceConsumer. Both streams run
 * on the main thread and are registered with unsubscribeOnDestroyView. A tap on a row opens its
 * feature through the activity's content switcher.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.guide.handlers.AppearanceFilterPredicate;
import app.guide.handlers.FeaturesSortFunction;
import app.guide.handlers.GuideDashboardListConsumer;
import app.guide.handlers.HeaderAppearanceConsumer;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.ui.navigation.NavigationParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.header.HeaderView;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * The guide home as a list: the event header, then every feature by priority.
 */
public class GuideDashboardListFragment extends BaseAppFragment implements AppStageInjectable {

    public static final int defaultValue = 0;

    @BindView(R.id.header_view)
    public HeaderView mHeaderView;
    @BindView(R.id.list_view)
    public ListView mListView;

    @Inject
    public Cursor<AppConfigs.State> configCursor;
    @Inject
    public Cursor<AppearanceSettings.State> appearanceCursor;

    /**
     * Takes no arguments; the list needs no start index.
     */
    public static GuideDashboardListFragment newInstance() {
        return new GuideDashboardListFragment();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_guide_dashboard_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click listener is set before any data arrives.
        mListView.setOnItemClickListener(this::onFeatureClick);
        // Unlike the paged dashboard, there is no distinct step, so every config emission sorts
        // and renders the list again.
        unsubscribeOnDestroyView(RxUtils.asObservable(configCursor)
                .filter(state -> state.appConfig() != null)
                .map(AppConfigs.State::appConfig)
                .map(FeaturesSortFunction.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuideDashboardListConsumer(this)));
        // Uses the same appearance filter as the paged dashboard, but a different consumer for the
        // header.
        unsubscribeOnDestroyView(RxUtils.asObservable(appearanceCursor)
                .filter(AppearanceFilterPredicate.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HeaderAppearanceConsumer(this)));
    }

    private void onFeatureClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter must hold Feature items, or this cast fails.
        Feature feature = (Feature) parent.getItemAtPosition(position);
        getBaseActivity().contentSwitcher().switchContent(NavigationParams.fromFeature(getBaseActivity(), feature));
    }
}
