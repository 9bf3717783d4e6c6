/*
 * Resolves the MapFeature whose id equals the maps fragment's featureId from each AppStageConfig
 * emission; it performs the same lookup as MapFeatureResolver, but for MapsFilteredListFragment.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;

import io.reactivex.rxjava3.functions.Function;

public final class MapsFeatureLookup implements Function {

    public final MapsFilteredListFragment fragment;

    public MapsFeatureLookup(MapsFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        final MapsFilteredListFragment fragment = this.fragment;
        final AppStageConfig config = (AppStageConfig) o;

        final MapFeature feature = (MapFeature) config.data()
                .getFeatureById(fragment.featureId);

        // Throwing instead of returning null turns a missing feature into an error for the stream,
        // since RxJava operators may not emit null.
        if (feature == null) {
            throw new IllegalStateException("Feature not found");
        }
        return feature;
    }
}
