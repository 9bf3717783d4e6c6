/*
 * Builds the app-stage epic that reloads attendees. The action stream goes through
 * CommonHelpers.applyTagToObservable with the tag "ATTENDEES_RELOAD" and is then switch-mapped
 * through AttendeesReloadMapper, which gets the stage cursor and the RPC client.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;

public final class AttendeesReloadEpic implements AppStageEpic {
    public final RpcApi rpcApi;

    public AttendeesReloadEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable actions, Cursor appStageCursor) {
        // switchMap disposes the inner stream of an earlier reload when a newer action arrives, so
        // only the latest reload emits results.
        return CommonHelpers.applyTagToObservable("ATTENDEES_RELOAD", actions)
                .switchMap(new AttendeesReloadMapper(appStageCursor, rpcApi));
    }
}
