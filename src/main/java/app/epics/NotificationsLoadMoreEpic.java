/*
 * Answers each NOTIFICATIONS_LOAD_MORE action by loading the next page through
 * LoadNotificationsPage. switchMap cancels an unfinished request when a newer load-more arrives,
 * so only the latest result is emitted.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class NotificationsLoadMoreEpic implements GlobalAppEpic {

    public final RpcApi rpcApi;

    public NotificationsLoadMoreEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable input, Store appStateStore) {
        return CommonHelpers.applyTagToObservable("NOTIFICATIONS_LOAD_MORE", input)
                .switchMap(new LoadNotificationsPage(rpcApi, appStateStore));
    }
}
