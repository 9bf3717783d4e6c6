/*
 * Turns a config stream into a stream of pairs, joining the result of FeatureIdsLoader with the
 * session map from ScheduleSessionIdsSource for each config.
 */
package app.timeline.rx;

import android.util.Pair;

import com.brivivel.android.app.model.config.AppStageConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class PairCombiner implements Function<
        Observable<AppStageConfig>,
        Observable<?>> {

    public static final PairCombiner INSTANCE = new PairCombiner();

    @Override
    public Observable<?> apply(Observable<AppStageConfig> configSource) {
        // zip pairs emissions by position, so the nth pair joins the nth result of each side. The
        // raw Function cast bypasses the generic check on FeatureIdsLoader.
        return Observable.zip(
                configSource.switchMap((Function) FeatureIdsLoader.INSTANCE),
                configSource.switchMap(ScheduleSessionIdsSource.INSTANCE),
                Pair::create
        );
    }
}
