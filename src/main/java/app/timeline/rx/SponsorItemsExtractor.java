/*
 * Gives flatMapIterable in FeatureIdsLoader the items of a sponsors feature, passed through
 * Utils.emptyIfNull.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

public final class SponsorItemsExtractor implements Function<SponsorsFeature, Iterable<?>> {

    public static final SponsorItemsExtractor INSTANCE = new SponsorItemsExtractor();

    @Override
    public Iterable<?> apply(SponsorsFeature sponsorsFeature) {
        return Utils.emptyIfNull(sponsorsFeature.getItems());
    }
}
