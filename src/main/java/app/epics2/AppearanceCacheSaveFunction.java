package app.epics2;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.persistance.Persister;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Writes the current colors and appearance into the cache on the Schedulers.io() scheduler.
 */
public final class AppearanceCacheSaveFunction implements Function<AppearanceSettings.State, Observable<Object>> {

    public final Persister persister;

    public AppearanceCacheSaveFunction(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable<Object> apply(AppearanceSettings.State state) {
        // Colors and appearance are stored together, so a restore gets both from one entry.
        final AppearanceSettings.Cache cache = AppearanceSettings.Cache.create(state.colors(), state.appearance());
        Timber.d("Appearance save %s", new Object[]{state.appearance()});
        // The write runs in AppearanceSaveAction; the returned stream only completes, so nothing
        // is dispatched.
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction(new AppearanceSaveAction(persister, cache))
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .toObservable();
    }
}
