/*
 * Turns a reload action into an attendees fetch. The action's contents are ignored, the sorting is
 * read from the stage state at that moment, and the API response becomes an updated action through
 * AttendeesUpdatedMapper.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.model.attendee.AttendeeFetchConfig;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AttendeesReloadMapper implements Function<Action, Observable<Action>> {

    public final Cursor<AppStageState> appStageStateCursor;
    public final RpcApi api;

    public AttendeesReloadMapper(Cursor<AppStageState> appStageStateCursor, RpcApi api) {
        this.appStageStateCursor = appStageStateCursor;
        this.api = api;
    }

    @Override
    public Observable<Action> apply(Action action) {
        AttendeeFetchConfig initialFetchConfig = AttendeeFetchConfig.fetch(appStageStateCursor.getState().attendees().sorting());
        // The error is logged before onErrorReturn replaces it with a reloadError action built
        // from the throwable, so a failed fetch emits that action and completes instead of failing
        // the stream.
        return api.attendeesInitialConfig(initialFetchConfig)
                .map(AttendeesUpdatedMapper.INSTANCE)
                .toObservable()
                .doOnError(AttendeesFetchErrorLogger.INSTANCE)
                .onErrorReturn(Attendees.actions::reloadError);
    }
}
