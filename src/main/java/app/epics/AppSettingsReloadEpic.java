/*
 * Reloads app settings: each APP_SETTINGS_RELOAD action starts an AppSettingsLoader request, and a
 * newer reload cancels any request still running.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;

public final class AppSettingsReloadEpic implements AppStageEpic {

    public final RpcApi rpcApi;

    public AppSettingsReloadEpic(final RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(final Observable actions,
                          final Cursor ignored) {
        // switchMap drops the previous request's result once a newer reload arrives.
        return CommonHelpers.applyTagToObservable("APP_SETTINGS_RELOAD", actions)
                .switchMap(new AppSettingsLoader(rpcApi));
    }
}
