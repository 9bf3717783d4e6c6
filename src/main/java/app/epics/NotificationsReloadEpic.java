/*
 * Builds the global epic that reloads notifications. Actions tagged "NOTIFICATIONS_RELOAD" through
 * CommonHelpers are switch-mapped into NotificationsInitialFetchMapper, which gets only the RPC
 * client.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class NotificationsReloadEpic implements GlobalAppEpic {
    public final RpcApi rpcApi;

    public NotificationsReloadEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable observable, Store globalAppStore) {
        // The global store parameter is not used here; switchMap drops an unfinished fetch when
        // another tagged action arrives.
        return CommonHelpers.applyTagToObservable("NOTIFICATIONS_RELOAD", observable)
                .switchMap(new NotificationsInitialFetchMapper(rpcApi));
    }
}
