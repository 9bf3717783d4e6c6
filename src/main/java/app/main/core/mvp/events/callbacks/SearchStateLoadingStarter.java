/*
 * A search-state update that copies the state through its builder and changes only isLoading.
 * Query, cursor, events and hasNext stay as they were.
 */
package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl.SearchState;
import com.brivivel.android.app.utils.actions.Function;

/**
 * Marks the search as loading its next page.
 */
public final class SearchStateLoadingStarter implements Function<SearchState, SearchState> {

    /**
     * The starter holds no fields, so one instance is shared.
     */
    public static final SearchStateLoadingStarter instance = new SearchStateLoadingStarter();

    @Override
    public SearchState apply(SearchState state) {
        return state.toBuilder().isLoading(true).build();
    }
}
