/*
 * For each action, requests personalized events over RpcApi. A result becomes a local-events
 * dataLoaded action. An error is replaced by the value from DataLoadFailedMapper, so the stream
 * does not end with that error.
 */
package app.epics;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class FetchPersonalizedEvents implements Function<Object, Object> {

    public final RpcApi rpcApi;

    public FetchPersonalizedEvents(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Object apply(Object object) {
        Action action = (Action) object;
        return rpcApi.eventsPersonalized()
                .map(LocalEventsLoaded.instance)
                .onErrorReturn(DataLoadFailedMapper.INSTANCE)
                .toObservable();
    }
}
