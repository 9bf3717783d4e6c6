/*
 * Collects the ad target items of the sponsors, exhibitors and speakers features in the stage
 * config into one map keyed by id. Each feature list is flattened into its items, the three
 * streams run one after another, and toMap gathers every item. The result is an Observable that
 * emits that single map, typed as Object so it can be used as a mapper step; an empty config
 * yields a map with no entries.
 */
package app.timeline.rx;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class FeatureIdsLoader implements Function<AppStageConfig, Object> {

    public static final FeatureIdsLoader INSTANCE = new FeatureIdsLoader();

    @Override
    public Object apply(AppStageConfig stageConfig) {
        // getFeaturesByClass is called once for each feature type on the same config data, and the
        // lists are used as they are.
        final List<SponsorsFeature> sponsorsFeatures = stageConfig.data().getFeaturesByClass(SponsorsFeature.class);
        final List<ExhibitorsFeature> exhibitorsFeatures = stageConfig.data().getFeaturesByClass(ExhibitorsFeature.class);
        final List<SpeakersFeature> speakersFeatures = stageConfig.data().getFeaturesByClass(SpeakersFeature.class);

        final Observable sponsors = Observable.fromIterable(sponsorsFeatures)
                .flatMapIterable(SponsorItemsExtractor.INSTANCE);

        final Observable exhibitors = Observable.fromIterable(exhibitorsFeatures)
                .flatMapIterable(ExhibitorsItemsMapper.INSTANCE);

        final Observable speakers = Observable.fromIterable(speakersFeatures)
                .flatMapIterable(SpeakersItemsMapper.INSTANCE);

        // concat subscribes to each source only after the previous one completes, so all sponsor
        // items come first, then exhibitor items, then speaker items.
        final Observable merged = Observable.concat(sponsors, exhibitors, speakers);

        // We need to avoid any duplicates
        final Function<AdsTarget, String> idSelector = Identifiable::getId;
        // toMap keeps the last value seen for a key. Because of the concat order, if a sponsor and
        // a speaker both have id "b", the entry for "b" holds the speaker item. Ids "a" and "b"
        // from sponsors plus "b" from speakers give a map with two keys. Every item is cast to
        // AdsTarget to read its id.
        return merged.toMap(idSelector)
                .toObservable();
    }
}
