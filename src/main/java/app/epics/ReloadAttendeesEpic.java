/*
 * Reacts to ATTENDEES_RELOAD actions by fetching the available attendee filters through
 * LoadAttendeeFilters. With switchMap, a newer reload cancels a request still in flight.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;

public final class ReloadAttendeesEpic implements AppStageEpic {

    public final RpcApi rpcApi;

    public ReloadAttendeesEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable input, Cursor cursor) {
        return CommonHelpers.applyTagToObservable("ATTENDEES_RELOAD", input)
                .switchMap(new LoadAttendeeFilters(rpcApi));
    }
}
