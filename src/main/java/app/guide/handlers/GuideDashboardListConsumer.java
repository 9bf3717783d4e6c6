/*
 * Shows an already prepared feature list on the dashboard list screen: each emitted ArrayList goes
 * into a new FeaturesGuideListAdapter, which replaces the adapter on the fragment's list view.
 */
package app.guide.handlers;

import com.brivivel.android.app.adapters.FeaturesGuideListAdapter;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;

public final class GuideDashboardListConsumer implements Consumer {
    public GuideDashboardListConsumer(GuideDashboardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        GuideDashboardListFragment guideDashboardListFragment = fragment;
        ArrayList arrayList = (ArrayList)o;
        Objects.requireNonNull(guideDashboardListFragment);
        FeaturesGuideListAdapter featuresGuideListAdapter = new FeaturesGuideListAdapter(
                guideDashboardListFragment.getBaseActivity());
        // No sorting happens here, so the emitted list's order is the order shown on screen.
        featuresGuideListAdapter.swap(arrayList);
        guideDashboardListFragment.mListView.setAdapter(featuresGuideListAdapter);
    }

    public final GuideDashboardListFragment fragment;
}
