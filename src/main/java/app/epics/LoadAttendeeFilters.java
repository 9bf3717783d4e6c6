/*
 * Fetches the available attendee filters for each action and emits a filtersLoaded action with
 * them.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class LoadAttendeeFilters implements Function<Object, Object> {

    public final RpcApi rpcApi;

    public LoadAttendeeFilters(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Object apply(Object object) {
        Action action = (Action) object;
        // doOnError comes before onErrorResumeNext, so LogAttendeeFiltersError sees the original
        // failure. The stream then continues with the observable that EmptyErrorObservable2
        // returns.
        return rpcApi.attendeeAvailableFilters()
                .toObservable()
                .map(Attendees.actions::filtersLoaded)
                .doOnError(LogAttendeeFiltersError.instance)
                .onErrorResumeNext(EmptyErrorObservable2.INSTANCE);
    }
}
