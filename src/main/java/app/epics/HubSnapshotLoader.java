package app.epics;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Requests the hub snapshot named by an action's first value and emits either the mapped update
 * action or, after logging, a reload-error action.
 */
public final class HubSnapshotLoader implements Function<Action, Observable<Action>> {

    public final RpcApi rpcApi;

    public HubSnapshotLoader(final RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable<Action> apply(final Action action) {
        // The first action value must be a String; errors are logged, then turned into a
        // reload-error action so the inner stream completes.
        return rpcApi.hubSnapshot((String) action.values[0])
                .flatMapObservable(HubSnapshotUpdateMapper.INSTANCE)
                .doOnError(LogSnapshotError.instance)
                .onErrorReturn(AppConfigs.actions::reloadError);
    }
}
