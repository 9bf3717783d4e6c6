/*
 * Fetches the notifications page after the cursor held in the global state and maps the response
 * with a NotificationsLoadedMapper built on the store. A failure is logged by
 * NotificationsLoadErrorLogger and turned into a loadError action, so each returned Observable
 * ends normally.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.functions.Function;

public final class LoadNotificationsPage implements Function<Object, Object> {

    public final RpcApi rpcApi;
    public final Store store;

    public LoadNotificationsPage(RpcApi rpcApi, Store store) {
        this.rpcApi = rpcApi;
        this.store = store;
    }

    @Override
    public Object apply(Object object) {
        Action action = (Action) object;
        // The cursor is read when apply runs, that is when the load-more action arrives, not when
        // the epic was built.
        return rpcApi.notificationsFetchPage(((GlobalAppState) store.getState()).notifications().cursor())
                .map(new NotificationsLoadedMapper(store))
                .doOnError(NotificationsLoadErrorLogger.INSTANCE)
                .onErrorReturn(Notifications.actions::loadError)
                .toObservable();
    }
}
