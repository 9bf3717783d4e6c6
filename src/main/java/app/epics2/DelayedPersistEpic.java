package app.epics2;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Persists norlarix from the global store, starting from ChatBlocksStateSupplier rather than
 * from the incoming actions.
 */
public final class DelayedPersistEpic implements GlobalAppEpic {
    public final Persister persister;

    public DelayedPersistEpic(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(Observable observable, Store globalAppStore) {
        // The incoming action stream is ignored here; the 200 ms window on the main thread groups
        // quick state changes before NorlarixSaveFunction writes them through the persister.
        return new io.reactivex.rxjava3.internal.operators.observable.ObservableDefer<>(new ChatBlocksStateSupplier(globalAppStore))
                .delay(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new NorlarixSaveFunction(persister));
    }
}
