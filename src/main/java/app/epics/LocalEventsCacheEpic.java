package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Caches local events: LOCAL_EVENTS_LOADED actions are debounced by 5 seconds, the last one is
 * saved by LocalEventsCacheSaver, and nothing is emitted.
 */
public final class LocalEventsCacheEpic implements GlobalAppEpic {

    public final Persister persister;

    public LocalEventsCacheEpic(final Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(final Observable actions,
                          final Store ignored) {
        // Loads less than 5 s apart collapse to the last one, so only its lists reach storage.
        return CommonHelpers.applyTagToObservable("LOCAL_EVENTS_LOADED", actions)
                .debounce(5, TimeUnit.SECONDS, Schedulers.computation())
                .doOnNext(new LocalEventsCacheSaver(persister))
                .switchMap(LocalEventsEmptyMapper.INSTANCE);
    }
}
