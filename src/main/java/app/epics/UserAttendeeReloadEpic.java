package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;

/**
 * Reloads the user's attendee on each USER_ATTENDEE_RELOAD action through AttendeeReloader, with
 * the user id and RPC API fixed at construction.
 */
public final class UserAttendeeReloadEpic implements AppStageEpic {

    public final String userId;
    public final RpcApi rpcApi;

    public UserAttendeeReloadEpic(final String userId,
                                  final RpcApi rpcApi) {
        this.userId = userId;
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(final Observable actionObs,
                          final Cursor cursor) {
        // switchMap cancels a still-running reload when a newer reload action arrives; the cursor
        // is not used.
        return CommonHelpers.applyTagToObservable("USER_ATTENDEE_RELOAD", actionObs).switchMap(new AttendeeReloader(
                userId,
                rpcApi)
        );
    }
}
