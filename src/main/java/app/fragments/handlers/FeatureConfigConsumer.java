/*
 * Applies each new app stage config to a feature fragment: it looks up the fragment's feature by
 * id and either refreshes the view with that feature and config or, when the config holds no such
 * feature, replaces the content with a new time line screen.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;

import io.reactivex.rxjava3.functions.Consumer;

public final class FeatureConfigConsumer implements Consumer<AppStageConfig> {
    public final AbstractFeatureFragment fragment;

    public FeatureConfigConsumer(AbstractFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(AppStageConfig config) {
        Feature f = config.data().getFeatureById(fragment.featureId);
        if (f == null) {
            fragment.getBaseActivity().switchContent(TimeLineFragment.newInstance(fragment.getBaseActivity()), true);
        } else {
            fragment.updateView(f, config);
        }
    }
}
