/*
 * Resolves the MapFeature whose id equals the map list fragment's featureId from each
 * AppStageConfig emission, reading featureId when the function runs.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.MapListFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;

import io.reactivex.rxjava3.functions.Function;

public final class MapFeatureResolver implements Function {

    public final MapListFragment fragment;

    public MapFeatureResolver(MapListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        final MapListFragment fragment = this.fragment;
        final AppStageConfig config = (AppStageConfig) o;

        final MapFeature feature = (MapFeature) config.data()
                .getFeatureById(fragment.featureId);

        // A missing feature throws IllegalStateException, which RxJava delivers as an onError for
        // the stream, since an operator may not return null.
        if (feature == null) {
            throw new IllegalStateException("Feature not found");
        }
        return feature;
    }
}
