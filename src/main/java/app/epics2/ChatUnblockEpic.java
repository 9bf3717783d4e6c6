/*
 * Reacts to actions chosen by the CHAT_UNBLOCK tag by running ChatUnblockFunction for each one and
 * emitting the single updated action it returns.
 */
package app.epics2;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class ChatUnblockEpic implements GlobalAppEpic {

    public final RpcApi rpcApi;

    public ChatUnblockEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable actions, Store getState) {
        // switchMap drops an unblock still in progress when a newer CHAT_UNBLOCK action arrives.
        return CommonHelpers.applyTagToObservable(
            "CHAT_UNBLOCK",
            actions
        ).switchMap(new ChatUnblockFunction(rpcApi));
    }
}
