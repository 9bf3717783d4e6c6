package app.epics;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Saves the snapshot synchronously and times the write, then returns a completable that saves it
 * again on the computation scheduler.
 */
public final class HubSnapshotCacher implements Function<AppStageConfig, Observable<Action>> {

    public final Persister persister;

    public HubSnapshotCacher(final Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable<Action> apply(final AppStageConfig appStageConfig) {
        final long start = System.currentTimeMillis();
        persister.save(StorageKeys.APP_STAGE_CONFIG, appStageConfig);
        Timber.d("Hub snapshot cached (time: %d ms)", System.currentTimeMillis() - start);

        // onErrorComplete() and toObservable() turn the completable into an Observable that emits no
        // action and completes even when the write fails.
        return new CompletableFromAction(new SaveAppStageConfig(persister, appStageConfig))
                .subscribeOn(Schedulers.computation())
                .onErrorComplete()
                .toObservable();
    }
}
