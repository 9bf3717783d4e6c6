/*
 * Caches notifications once their state settles. The store is narrowed to its notifications slice
 * and debounced, and each settled value goes to NotificationsCacheSaver before switchMap through
 * EmptyNotificationsStateObservable. The input action stream is never read.
 */
package app.epics;

import com.yheriatovych.reductor.Selector;
import com.yheriatovych.reductor.MappedCursor;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class NotificationsEpic implements GlobalAppEpic {

    public final Persister persister;

    public NotificationsEpic(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(Observable input, Store appStateStore) {
        // MappedCursor exposes only the notifications part of GlobalAppState. With a 5 s debounce
        // on the computation scheduler, changes at 0 s and 3 s lead to one save at about 8 s.
        Observable notificationsState = RxUtils.asObservable(
                new MappedCursor<>(appStateStore, (Selector<GlobalAppState, Notifications.State>) GlobalAppState::notifications))
                .debounce(5, TimeUnit.SECONDS, Schedulers.computation());
        // Saving runs as a doOnNext side effect, before the value reaches switchMap.
        return notificationsState
                .doOnNext(new NotificationsCacheSaver(appStateStore, persister))
                .switchMap(EmptyNotificationsStateObservable.INSTANCE);
    }
}
