/*
 * Removes one profile id from the server blacklist and reports the outcome as a chat-blocks
 * updated action.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;

public final class ChatUnblockFunction implements Function {

    public final RpcApi rpcApi;

    public ChatUnblockFunction(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        // The profile id is the action's first value and is sent as a one-element list.
        final String profileId = (String) ((Action) value).values[0];

        // The request is retried once. On success this emits updated(id, false); if both tries
        // fail it emits updated(id, true) instead of an error, so the epic keeps running.
        return rpcApi.removeFromBlacklist(Collections.singletonList(profileId))
            .retry(1L)
            .andThen(
                Observable.just(
                    ChatBlocks.actions.updated(profileId, false)
                )
            )
            .onErrorResumeWith(
                Observable.just(
                    ChatBlocks.actions.updated(profileId, true)
                )
            );
    }
}
