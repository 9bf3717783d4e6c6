/*
 * State transition that swaps in a new selected attendee filter and keeps results, query and
 * paging as they are. A null filter makes the builder throw NullPointerException.
 */
package app.chat.rx;

import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

public final class SetFilterFunction implements Function<AttendeeSearchPresenterImpl.State, AttendeeSearchPresenterImpl.State> {

    public final AttendeeFilter filter;

    public SetFilterFunction(AttendeeFilter filter) {
        this.filter = filter;
    }

    @Override
    public final AttendeeSearchPresenterImpl.State apply(AttendeeSearchPresenterImpl.State state) {
        return state.toBuilder().filter(filter).build();
    }
}
