/*
 * Combines a state with one update, in the (state, update) → new state shape of an accumulator.
 * Each update is itself a function from the old state to the new one.
 */
package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl.SearchState;
import com.brivivel.android.app.utils.actions.Function;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Applies one change to the search state.
 */
public final class SearchStateReducer implements BiFunction<SearchState, Function<SearchState, SearchState>, SearchState> {

    public static final SearchStateReducer instance = new SearchStateReducer();

    @Override
    public SearchState apply(SearchState state, Function<SearchState, SearchState> action) {
        // The update alone decides the result. For example, SearchStateReset ignores the old state
        // completely.
        return action.apply(state);
    }
}
