/*
 * Loads the next attendees page. It requests the page after the cursor in the current state and
 * maps the response through AppendAttendees into an action holding the old and new items. Failures
 * are logged and become a loadMoreError action.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.functions.Function;

public final class LoadMoreAttendees implements Function<Object, Object> {

    public final Cursor appStageCursor;
    public final RpcApi rpcApi;

    public LoadMoreAttendees(Cursor appStageCursor, RpcApi rpcApi) {
        this.appStageCursor = appStageCursor;
        this.rpcApi = rpcApi;
    }

    @Override
    public Object apply(Object obj) {
        final Action action = (Action) obj;
        // State is read once per action, before the request. The same object goes to
        // AppendAttendees, so the cursor sent and the list appended to belong together.
        final Attendees.State attendeesState = ((AppStageState) appStageCursor.getState()).attendees();
        return rpcApi.attendeesFetchPage(attendeesState.cursor())
                .toObservable()
                .map(new AppendAttendees(attendeesState))
                .doOnError(LogAttendeesFetchError.instance)
                .onErrorReturn(Attendees.actions::loadMoreError);
    }
}
