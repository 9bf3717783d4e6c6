/*
 * Records a failed request in the search state. Both loading flags are cleared, paging stops by
 * dropping the cursor and setting hasNext to false, and the error is stored. Attendees and count
 * are kept.
 */
package app.chat.rx;

import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

public final class SetErrorFunction implements Function<AttendeeSearchPresenterImpl.State, AttendeeSearchPresenterImpl.State> {

    public final Throwable error;

    public SetErrorFunction(Throwable error) {
        this.error = error;
    }

    @Override
    public final AttendeeSearchPresenterImpl.State apply(AttendeeSearchPresenterImpl.State state) {
        return state.toBuilder().isRefreshing(false).isLoadingMore(false).hasNext(false)
                .cursor(null).error(error).build();
    }
}
