/*
 * Reacts to actions chosen by the USER_PROFILE_RELOAD tag by fetching the profile through
 * UserProfileReloadFunction and emitting the resulting action.
 */
package app.epics2;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class UserProfileReloadEpic implements GlobalAppEpic {

    public final RpcApi rpcApi;

    public UserProfileReloadEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable action, Store getState) {
        // switchMap cancels a fetch still in progress when a newer reload action arrives, so only
        // the latest reply is emitted.
        return CommonHelpers.applyTagToObservable(
            "USER_PROFILE_RELOAD",
            action
        ).switchMap(new UserProfileReloadFunction(rpcApi));
    }
}
