/*
 * Shared state transform that returns a search state rebuilt from the input through toBuilder,
 * with isReloading set to false.
 */
package app.events.callbacks;

import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

public final class SearchStateReloadingCleared implements Function {

    public static final SearchStateReloadingCleared instance = new SearchStateReloadingCleared();

    @Override
    public Object apply(Object searchState) {
        return ((EventsSearchPresenterImpl.SearchState) searchState).toBuilder()
                .isReloading(false).build();
    }
}
