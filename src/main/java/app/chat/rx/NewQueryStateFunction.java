/*
 * Resets search results for a new query. The query is stored, and a null query throws. Attendees,
 * cursor and error are cleared, the count is zeroed with no next page, and refreshing is set.
 */
package app.chat.rx;

import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

import java.util.Collections;

public final class NewQueryStateFunction implements Function<AttendeeSearchPresenterImpl.State, AttendeeSearchPresenterImpl.State> {
    public final String query;

    public NewQueryStateFunction(String query) {
        this.query = query;
    }

    public final AttendeeSearchPresenterImpl.State apply(AttendeeSearchPresenterImpl.State state) {
        return state.toBuilder().query(query).attendees(Collections.emptyList()).cursor(null)
                .error(null).hasNext(false).isLoadingMore(false).totalCount(0).isRefreshing(true).build();
    }
}
