/*
 * Loads local events: each LOCAL_EVENTS_LOAD action starts FetchPersonalizedEvents with the RPC
 * API, and a newer load cancels the pending one.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class LocalEventsLoadEpic implements GlobalAppEpic {

    public final RpcApi rpcApi;

    public LocalEventsLoadEpic(final RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(final Observable actions,
                          final Store ignored) {
        // The Store argument is not used; the fetch depends only on the action.
        return CommonHelpers.applyTagToObservable("LOCAL_EVENTS_LOAD", actions)
                .switchMap(new FetchPersonalizedEvents(rpcApi));
    }
}
