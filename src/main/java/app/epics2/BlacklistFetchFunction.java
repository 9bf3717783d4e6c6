/*
 * Ignores its input and starts a fresh blacklist request, mapping the reply to its blocked ids and
 * then to one blacklist-updated action.
 */
package app.epics2;

import com.brivivel.android.app.model.chat.ChatBlacklistResponse;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class BlacklistFetchFunction implements Function {

    public final RpcApi rpcApi;

    public BlacklistFetchFunction(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Object apply(Object value) throws Throwable {
        // Any error from the request or the mapping ends this stream with no action, so it does
        // not fail the epic that uses the function.
        return rpcApi.fetchChatBlacklist()
            .map(ChatBlacklistResponse::getBlockedIds)
            .flatMapObservable(BlacklistUpdatedMapper.instance)
            .onErrorResumeWith(Observable.empty());
    }
}
