/*
 * Takes an attendee list response, drops attendees with blank names, and emits the remaining
 * attendees as one list after saving them through the aggregator.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.ListResponse;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.providers.timeline.RecentAttendeeAgregator;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class RecentAttendeesStorer
        implements Function<ListResponse<AttendeeStripped>, Observable<List<AttendeeStripped>>> {
    public final RecentAttendeeAgregator agregator;

    public RecentAttendeesStorer(RecentAttendeeAgregator agregator) {
        this.agregator = agregator;
    }

    @Override
    public Observable<List<AttendeeStripped>> apply(ListResponse<AttendeeStripped> response) {
        // toList waits for every item, so saveRecentAttendees runs once per response with the full
        // filtered list, which may be empty. That list is saved before it is passed downstream.
        return Observable.fromIterable(response.items)
                .filter(NamedAttendeePredicate.INSTANCE)
                .toList()
                .toObservable()
                .doOnNext(attendees -> RecentAttendeeAgregator.saveRecentAttendees(agregator, attendees));
    }
}
