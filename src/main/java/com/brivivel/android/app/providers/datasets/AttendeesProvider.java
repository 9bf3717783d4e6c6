/*
 * Drives the attendee list held in the reductor store and offers two direct API lookups. List
 * reads go through the Attendees cursor. Reload, loadMore, sorting and selection changes are
 * dispatched as actions, with loadMore throttled after failures. sessionAttendeesCount and
 * fetchAttendee call the attendee API directly and leave the store untouched.
 */
package com.brivivel.android.app.providers.datasets;

import app.ads.order.StreamCountMinusOne;

import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFetchConfig;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.api.AttendeeApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import timber.log.Timber;

public class AttendeesProvider {

    /**
     * In milliseconds; loadMore is ignored until this much time has passed since the last failed
     * request.
     */
    private static final long DELAY_BETWEEN_FAILED_REQUEST_RETRY = 1000L;

    private final Cursor<Attendees.State> attendeesCursor;
    private final Dispatcher dispatcher;

    private final AttendeeApi attendeeApi;

    public AttendeesProvider(Cursor<Attendees.State> attendeesCursor,
                             Dispatcher dispatcher,
                             RpcApi attendeeApi) {
        this.attendeesCursor = attendeesCursor;
        this.dispatcher = dispatcher;
        // The RpcApi argument is stored as an AttendeeApi, which compiles only because RpcApi is
        // an AttendeeApi type.
        this.attendeeApi = attendeeApi;
    }

    public Observable<Attendees.State> attendeesStateUpdates() {
        Attendees.State stateValue = attendeesCursor.getState();
        Attendees.ViewState vs = stateValue.viewState();
        // An empty attendee list counts as missing data, so each call made while the list is empty
        // and nothing is loading dispatches another reload.
        if ((!vs.hasData() || stateValue.attendees().isEmpty()) && !vs.loading()) {
            Timber.d("reloading for sorting [%s]", stateValue.sorting());
            reload();
        }
        return RxUtils.asObservable(attendeesCursor);
    }

    public Observable<Attendees.ViewState> viewStates() {
        return RxUtils.asObservable(attendeesCursor)
                .map(Attendees.State::viewState)
                .distinctUntilChanged();
    }

    public boolean isMode(Attendees.Selection selection) {
        // Compared by reference with ==.
        return attendeesCursor.getState().viewState().selection() == selection;
    }

    public boolean isSorting(String sorting) {
        // equals is called on the state's sorting, so that value must not be null.
        return attendeesCursor.getState().sorting().equals(sorting);
    }

    public void loadMore() {
        Attendees.ViewState vs = attendeesCursor.getState().viewState();
        if (!vs.loadingMore()) {
            long failedRequestDelta = System.currentTimeMillis() - vs.lastFailedRequest();
            // For example, a failure 800 ms ago gives 800, which is not above 1000, so the call is
            // dropped silently; at 1500 ms the action is dispatched. A call made while loadingMore
            // is set is also dropped.
            if (failedRequestDelta > DELAY_BETWEEN_FAILED_REQUEST_RETRY) {
                dispatcher.dispatch(Attendees.actions.loadMore());
            }
        }
    }

    public void reload() {
        dispatcher.dispatch(Attendees.actions.reload());
    }

    public void setSorting(String sorting) {
        dispatcher.dispatch(Attendees.actions.setSorting(sorting));
    }

    public void switchMode(Attendees.Selection selection) {
        dispatcher.dispatch(Attendees.actions.setSelection(selection));
    }

    public AttendeeAvailableFilters availableFilters() {
        return attendeesCursor.getState().attendeeAvailableFilters();
    }

    public Single<Integer> sessionAttendeesCount(String sessionId) {
        // Maps the initial-config response through StreamCountMinusOne; the 2 is passed to
        // forSession as given.
        return attendeeApi.attendeesInitialConfig(AttendeeFetchConfig.forSession(sessionId, 2))
                .map(StreamCountMinusOne.INSTANCE);
    }

    //single attendee
    public Single<Attendee> fetchAttendee(String attendeeId) {
        // The result is returned to the caller only; it is not dispatched into the attendee state.
        return attendeeApi.attendeeFetch(attendeeId);
    }
}
