/*
 * Produces the next search state after a page of attendees loads. It takes the list, total count
 * and paging data from its constructor arguments and keeps the query and filters unchanged.
 */
package app.chat.rx;

import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

import java.util.List;

public final class AttendeesPageFunction implements Function<AttendeeSearchPresenterImpl.State, AttendeeSearchPresenterImpl.State> {

    public final List<Attendee> attendees;
    public final StreamResponse response;
    public final int totalCount;

    public AttendeesPageFunction(List<Attendee> attendees, StreamResponse response, int totalCount) {
        this.attendees = attendees;
        this.response = response;
        this.totalCount = totalCount;
    }

    @Override
    public final AttendeeSearchPresenterImpl.State apply(AttendeeSearchPresenterImpl.State state) {
        // Ends both refresh and load-more and drops any earlier error. It swaps in the given list
        // whole rather than appending, and takes hasNext and cursor from the response.
        return state.toBuilder().isLoadingMore(false).isRefreshing(false).attendees(attendees)
                .hasNext(response.hasNext()).totalCount(totalCount).cursor(response.cursor()).error(null).build();
    }
}
