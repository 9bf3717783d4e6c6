package app.epics;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

/**
 * Turns a fetched app stage config into exactly one action, depending on whether the server marked
 * it unchanged.
 */
public final class HubSnapshotUpdateMapper implements Function<AppStageConfig, Observable<Action>> {

    public static final HubSnapshotUpdateMapper INSTANCE = new HubSnapshotUpdateMapper();

    public HubSnapshotUpdateMapper() {
    }

    @Override
    public Observable<Action> apply(final AppStageConfig appStageConfig) {
        final Observable<Action> action;
        // Only the exact status "not-modified" counts as unchanged; any other status, null
        // included, sends the full config in an updated action.
        if ("not-modified".equals(appStageConfig.status())) {
            Timber.d("Hub snapshot not modified");
            action = Observable.just(AppConfigs.actions.configNotModified());
        } else {
            Timber.d("Hub snapshot updated");
            action = Observable.just(AppConfigs.actions.updated(appStageConfig));
        }

        return action;
    }
}
