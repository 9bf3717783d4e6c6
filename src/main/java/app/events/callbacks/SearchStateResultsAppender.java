/*
 * Builds the next search state after a further page arrives. The existing events are followed by
 * the response items, isLoading is cleared, and cursor and hasNext are taken from the response.
 */
package app.events.callbacks;

import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

import java.util.ArrayList;

public final class SearchStateResultsAppender implements Function {

    public final com.brivivel.android.app.model.StreamResponse response;

    @Override
    public Object apply(Object searchState) {
        // A new list is built here, so the previous state's events list is not added to. For
        // example, 20 held events plus a 10-item page give 30.
        ArrayList events = new ArrayList<>(((EventsSearchPresenterImpl.SearchState) searchState).events());
        events.addAll(response.items());
        return ((EventsSearchPresenterImpl.SearchState) searchState).toBuilder()
                .events(events)
                .isLoading(false)
                .cursor(response.cursor())
                .hasNext(response.hasNext())
                .build();
    }

    public SearchStateResultsAppender(StreamResponse response) {
        this.response = response;
    }
}
