/*
 * Fetches hub settings over RPC and turns the outcome into one action: an updated action on
 * success, or a logged reload-error action on failure.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AppSettingsLoader implements Function<Action, Observable<Action>> {

    public final RpcApi rpcApi;

    public AppSettingsLoader(final RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable<Action> apply(final Action ignored) {
        // onErrorReturn ends the inner stream with an action instead of an error, so a failed
        // request cannot terminate the epic that switchMaps into this loader.
        return rpcApi.hubSettings()
                .toObservable()
                .map(AppSettings.actions::updated)
                .doOnError(HubSettingsErrorLogger.INSTANCE)
                .onErrorReturn(AppSettings.actions::reloadError);
    }
}
