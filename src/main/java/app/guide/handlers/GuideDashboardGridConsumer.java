/*
 * Fills one page of the dashboard grid: it copies the config's features, sorts them by priority,
 * cuts out the page that begins at the fragment's start-from argument, and sets a new
 * FeaturesGridAdapter holding that page on the fragment's grid view.
 */
package app.guide.handlers;

import com.brivivel.android.app.adapters.FeaturesGridAdapter;
import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.utils.DataUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GuideDashboardGridConsumer implements Consumer {
    public final GuideDashboardGridFragment fragment;

    public GuideDashboardGridConsumer(final GuideDashboardGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object o) {
        GuideDashboardGridFragment guideDashboardGridFragment = fragment;
        AppStageConfig appStageConfig = (AppStageConfig)o;
        // Bundle.getInt gives 0 when the key is missing; a start beyond the feature count makes
        // subList throw.
        int startFrom = guideDashboardGridFragment.getArguments().getInt("GuideDashboardGridFragment.PARAM_START_FROM");
        // The config's feature list must not be null here, or the copy throws.
        ArrayList features = new ArrayList(appStageConfig.data().features());
        Collections.sort(features, new DataUtils.PriorityComparator());
        ArrayList sortedFeatures = new ArrayList(1 + features.size());
        sortedFeatures.addAll(features);
        // at most nine features from the start position
        List page = sortedFeatures.subList(startFrom, Math.min(sortedFeatures.size(), startFrom + 9));
        FeaturesGridAdapter featuresGridAdapter = new FeaturesGridAdapter(guideDashboardGridFragment.getBaseActivity());
        featuresGridAdapter.swap(page);
        guideDashboardGridFragment.mGridView.setAdapter(featuresGridAdapter);
    }
}
