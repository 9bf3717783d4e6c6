/*
 * Keeps the stored user events in step with the state. The userEvents slice of the global state is
 * observed, debounced, saved through SaveUserEvents, and then mapped through IgnoreUserEvents, so
 * the epic emits no actions. The input action stream is never read.
 */
package app.epics;

import com.yheriatovych.reductor.Selector;
import com.yheriatovych.reductor.MappedCursor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.github.andrewoma.dexx.collection.Set;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class UserEventsEpic implements GlobalAppEpic {

    public final Persister persister;

    public UserEventsEpic(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(Observable input, Store appStateStore) {
        // The 5 s computation-scheduler debounce writes only once changes pause; changes at 0 s, 2
        // s and 4 s give one save of the last set at about 9 s.
        Observable userEvents = RxUtils.asObservable(
                new MappedCursor<>(appStateStore, (Selector<GlobalAppState, Set>) GlobalAppState::userEvents))
                .debounce(5, TimeUnit.SECONDS, Schedulers.computation());
        return userEvents
                .doOnNext(new SaveUserEvents(persister))
                .switchMap(IgnoreUserEvents.instance);
    }
}
