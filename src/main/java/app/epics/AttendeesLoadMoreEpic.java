/*
 * Reacts to ATTENDEES_LOAD_MORE actions within an app stage by switching to what one shared
 * LoadMoreAttendees, built from the stage cursor and API, returns for each such action. With
 * switchMap, a new load-more request disposes any request still in flight.
 */
package app.epics;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AttendeesLoadMoreEpic implements AppStageEpic {

    public final RpcApi api;

    public AttendeesLoadMoreEpic(RpcApi api) {
        this.api = api;
    }

    @Override
    public Observable run(Observable<Action> actions, Cursor<AppStageState> appStageStateCursor) {
        return actions
                .filter(new ActionTypePredicate("ATTENDEES_LOAD_MORE"))
                .switchMap((Function) new LoadMoreAttendees(appStageStateCursor, api));
    }
}
