/*
 * Resolves the fragment's map feature id against the app config in each state it receives. It
 * emits that feature once, or emits nothing.
 */
package ui.map.feature;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.maps.MapFeatureFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Find feature by id for {@link AppConfigs AppState}.
 * In case of config is not present, emits empty observable.
 */
public final class MapFeatureLookup implements Function<AppConfigs.State, Observable<MapFeature>> {

    public final MapFeatureFragment fragment;

    public MapFeatureLookup(MapFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<MapFeature> apply(AppConfigs.State state) {
        AppStageConfig appStageConfig = state.appConfig();
        // A state without config yields an empty stream rather than an error.
        if (appStageConfig == null) {
            return Observable.empty();
        }
        // The cast requires the id to refer to a MapFeature; any other feature type throws
        // ClassCastException here. An unknown id gives null, and so an empty stream.
        MapFeature feature = (MapFeature) appStageConfig.data().getFeatureById(fragment.mapFeatureId);
        return feature == null ? Observable.empty() : Observable.just(feature);
    }
}
