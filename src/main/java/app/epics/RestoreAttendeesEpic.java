/*
 * Restores cached attendees once for each subscription to the returned observable. A
 * RestoreAttendeesCallable reads from the persister, its result passes through
 * RxUtils.filterOptionalPresent, and the work runs on the computation scheduler; the incoming
 * actions and stage cursor are not used.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RestoreAttendeesEpic implements AppStageEpic {

    public final Persister persister;

    public RestoreAttendeesEpic(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(Observable<Action> actions, Cursor<AppStageState> appStageStateCursor) {
        // A failure is logged first and then replaced by EmptyErrorObservable's empty observable,
        // so a failed restore completes without emitting anything instead of signalling an error.
        final RestoreAttendeesCallable callable = new RestoreAttendeesCallable(persister);
        return new ObservableFromCallable<>(callable)
                .compose((io.reactivex.rxjava3.core.ObservableTransformer) RxUtils.filterOptionalPresent())
                .subscribeOn(Schedulers.computation())
                .doOnError(AttendeesRestoreErrorLogger.INSTANCE)
                .onErrorResumeNext(EmptyErrorObservable.INSTANCE);
    }
}
