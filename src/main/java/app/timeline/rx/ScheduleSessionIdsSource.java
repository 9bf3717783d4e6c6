/*
 * Gathers the sessions of a config's schedule features into one map keyed by session id, emitted
 * once for each config.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

public final class ScheduleSessionIdsSource
        implements Function<AppStageConfig, Observable<Map<String, Session>>> {

    public static final ScheduleSessionIdsSource INSTANCE = new ScheduleSessionIdsSource();

    /**
     * Features rejected by NonPersonalizedScheduleFilter are skipped before their days and
     * sessions are flattened. When two sessions share an id, toMap keeps the last one. The map is
     * emitted only after the whole feature list has been read.
     */
    @Override
    public Observable<Map<String, Session>> apply(AppStageConfig config) {
        // sessions of all schedule features, keyed by session id
        return Observable.fromIterable(
                config.data().getFeaturesByClass(ScheduleFeature.class)
        ).filter(NonPersonalizedScheduleFilter.INSTANCE)
                .flatMapIterable(ScheduleFeature::days)
                .flatMapIterable(Day::sessions)
                .toMap(Session::id)
                .toObservable();
    }
}
