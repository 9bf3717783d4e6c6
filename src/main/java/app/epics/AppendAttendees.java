/*
 * Turns one page of a stream response into an updated action. Its list is the current attendees
 * followed by the page's items, and it carries the response's cursor for the next page.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.utils.FunctionalUtils;
import com.github.andrewoma.dexx.collection.List;

import io.reactivex.rxjava3.functions.Function;

public final class AppendAttendees implements Function<Object, Object> {

    /**
     * State read when the page request was built; its attendees list is the prefix that the new
     * items are appended to.
     */
    public final Attendees.State attendeesState;

    public AppendAttendees(Attendees.State attendeesState) {
        this.attendeesState = attendeesState;
    }

    @Override
    public Object apply(Object obj) {
        final StreamResponse response = (StreamResponse) obj;
        final List appendedAttendees = FunctionalUtils.appendAll(
                attendeesState.attendees(),
                response.items()
        );

        return Attendees.actions.updated(appendedAttendees, response.cursor());
    }
}
