/*
 * State transition that ends both refresh and load-more. It keeps attendees, cursor, error and
 * every other property of the current state as they were.
 */
package app.chat.rx;

import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

public final class ClearLoadingStateFunction implements Function<AttendeeSearchPresenterImpl.State, AttendeeSearchPresenterImpl.State> {

    public static final ClearLoadingStateFunction INSTANCE = new ClearLoadingStateFunction();

    @Override
    public final AttendeeSearchPresenterImpl.State apply(AttendeeSearchPresenterImpl.State state) {
        return state.toBuilder().isLoadingMore(false).isRefreshing(false).build();
    }
}
