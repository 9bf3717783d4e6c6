/*
 * Reacts to actions chosen by the CHAT_BLOCK tag by running AddToBlacklistFunction for each one
 * and emitting what it returns.
 */
package app.epics2;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class ChatBlockEpic implements GlobalAppEpic {

    public final RpcApi rpcApi;

    public ChatBlockEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable actions, Store getState) {
        // switchMap drops the work of an earlier CHAT_BLOCK action when a newer one arrives before
        // it finishes.
        return CommonHelpers.applyTagToObservable(
            "CHAT_BLOCK",
            actions
        ).switchMap(new AddToBlacklistFunction(rpcApi));
    }
}
