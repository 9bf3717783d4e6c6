/*
 * Refreshes the unread notifications count on each NOTIFICATION_UNREAD_UPDATE action through
 * UnreadCountFetchMapper; the store is not used. With switchMap, a newer update request disposes a
 * fetch still pending, so only the latest count is emitted.
 */
package app.epics;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class UnreadUpdateEpic implements GlobalAppEpic {

    public final RpcApi api;

    public UnreadUpdateEpic(RpcApi api) {
        this.api = api;
    }

    @Override
    public Observable run(Observable<Action> actions, Store<GlobalAppState> store) {
        return actions
                .filter(new ActionTypePredicate("NOTIFICATION_UNREAD_UPDATE"))
                .switchMap(new UnreadCountFetchMapper(api));
    }
}
