/*
 * Builds the global epic that refreshes the chat blacklist. Actions tagged "CHAT_BLACKLIST_UPDATE"
 * are switch-mapped through BlacklistFetchFunction; the store is not used.
 */
package app.epics2;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class ChatBlacklistUpdateEpic implements GlobalAppEpic {
    public final RpcApi rpcApi;

    public ChatBlacklistUpdateEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable observable, Store globalAppStore) {
        // switchMap cancels a fetch still in progress when a newer tagged action arrives.
        return CommonHelpers.applyTagToObservable("CHAT_BLACKLIST_UPDATE", observable)
                .switchMap(new BlacklistFetchFunction(rpcApi));
    }
}
