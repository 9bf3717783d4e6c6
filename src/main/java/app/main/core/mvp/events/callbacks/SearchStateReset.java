/*
 * A search-state update that discards whatever state it is given and returns SearchState.empty().
 */
package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl.SearchState;
import com.brivivel.android.app.utils.actions.Function;

/**
 * Clears the search back to its empty state.
 */
public final class SearchStateReset implements Function<SearchState, SearchState> {

    public static final SearchStateReset instance = new SearchStateReset();

    @Override
    public SearchState apply(SearchState state) {
        // The input is never read, so query, results and flags all start over.
        return SearchState.empty();
    }
}
