/*
 * Picks the fragment's map feature out of an emitted AppStageConfig by the fragment's featureId,
 * throwing IllegalStateException when no feature has that id, so the Rx stream ends with an error
 * rather than a null value.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.MapFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class MapFeatureFunction implements Function {

    public final MapFragment fragment;

    public MapFeatureFunction(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        MapFragment mapFragment = this.fragment;
        AppStageConfig appStageConfig = (AppStageConfig)obj;
        Objects.requireNonNull(mapFragment);
        // The cast assumes that the feature found under this id is a MapFeature.
        MapFeature mapFeature = (MapFeature)appStageConfig.data().getFeatureById(mapFragment.featureId);
        if (mapFeature != null) {
            return mapFeature;
        } else {
            throw new IllegalStateException("Feature not found");
        }
    }
}
