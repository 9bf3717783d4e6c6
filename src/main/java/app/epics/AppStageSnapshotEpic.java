/*
 * Persists a snapshot of the app-stage config whenever the state settles. The cursor's state
 * stream is debounced, passed through AppConfigSelector, and deduplicated, and each new value goes
 * to a HubSnapshotCacher built with the persister. The incoming action stream is never read.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.concurrent.TimeUnit;

public final class AppStageSnapshotEpic implements AppStageEpic {

    /**
     * Handed to the HubSnapshotCacher created in run.
     */
    public final Persister persister;

    public AppStageSnapshotEpic(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(Observable in, final Cursor cursor) {
        // The cursor's state stream is only created on subscription
        Supplier stateSupplier = () -> RxUtils.asObservable(cursor);
        // Debounce waits for 200 ms without a newer state, on the Android main thread, so a burst
        // of updates gives one emission. flatMap merges the selector's outputs with no concurrency
        // cap. switchMap disposes the previous caching stream once a new distinct value arrives.
        return new io.reactivex.rxjava3.internal.operators.observable.ObservableDefer<>(stateSupplier)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .flatMap(AppConfigSelector.INSTANCE, false, Integer.MAX_VALUE)
                .distinctUntilChanged()
                .switchMap(new HubSnapshotCacher(persister));
    }
}
