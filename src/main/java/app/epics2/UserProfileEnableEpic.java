/*
 * Builds the global epic for profile setting changes. Actions tagged "USER_PROFILE_ENABLE_SETTING"
 * go one by one through ProfileSettingsFunction with the RPC client.
 */
package app.epics2;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class UserProfileEnableEpic implements GlobalAppEpic {
    public final RpcApi rpcApi;

    public UserProfileEnableEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable actions, Store globalAppStore) {
        // concatMap waits for each settings request to finish before starting the next, so none is
        // dropped or interleaved.
        return CommonHelpers.applyTagToObservable("USER_PROFILE_ENABLE_SETTING", actions)
                .concatMap(new ProfileSettingsFunction(rpcApi));
    }
}
