package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl.SearchState;
import com.brivivel.android.app.utils.actions.Function;

/**
 * Starts a search for a new query: the query is kept and the results reload.
 */
public final class SearchStateQueryUpdater implements Function<SearchState, SearchState> {

    public final String query;

    public SearchStateQueryUpdater(String query) {
        this.query = query;
    }

    @Override
    public SearchState apply(SearchState state) {
        return state.toBuilder().query(query).isReloading(true).build();
    }
}
