/*
 * Blocks one contact through the chat API and reports the outcome as a ChatBlocks updated action
 * that carries the contact id and a success flag.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.api.ChatApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;

public final class AddToBlacklistFunction implements Function<Action, Observable<Action>> {
    public final RpcApi rpcApi;

    public AddToBlacklistFunction(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable<Action> apply(Action action) {
        // values[0] must be the contact id string; it is sent as a one-element list.
        final String contactId = (String) action.values[0];
        // This assignment only compiles because RpcApi is a ChatApi.
        final ChatApi chatApi = rpcApi;
        // The call gets two attempts in total. If both fail, the error becomes updated(contactId,
        // false) instead of ending the stream, so one action is emitted either way.
        return chatApi
                .addToBlacklist(Collections.singletonList(contactId))
                .retry(1L)
                .andThen(Observable.just(ChatBlocks.actions.updated(contactId, true)))
                .onErrorResumeWith(Observable.just(ChatBlocks.actions.updated(contactId, false)));
    }
}
