/*
 * Builds the search state after a fresh page arrives. The response items replace the held events,
 * cursor and hasNext come from the response, and the reloading flag is cleared.
 */
package app.events.callbacks;

import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

public final class SearchStateResultsReplacer implements Function {

    public final StreamResponse response;

    @Override
    public Object apply(Object searchState) {
        // Unlike the appender, this clears isReloading rather than isLoading, and it passes the
        // response list straight to the builder.
        return ((EventsSearchPresenterImpl.SearchState) searchState).toBuilder()
                .isReloading(false)
                .events(response.items())
                .cursor(response.cursor())
                .hasNext(response.hasNext())
                .build();
    }

    public SearchStateResultsReplacer(StreamResponse response) {
        this.response = response;
    }
}
