/*
 * On each APP_CONFIG_RELOAD action, loads the hub snapshot through HubSnapshotLoader. switchMap
 * drops a load still running when another reload arrives, so only the latest one emits.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;

public final class ReloadAppConfigEpic implements AppStageEpic {

    public final RpcApi rpcApi;

    public ReloadAppConfigEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable input, Cursor cursor) {
        return CommonHelpers.applyTagToObservable("APP_CONFIG_RELOAD", input)
                .switchMap(new HubSnapshotLoader(rpcApi));
    }
}
