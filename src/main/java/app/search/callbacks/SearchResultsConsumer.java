/*
 * Carries the view update for a search with hits. accept passes the stored result's list to
 * onSearchResult and drops its query; SearchResultConsumer creates it only when that list is
 * non-empty.
 */
package app.search.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl;

public final class SearchResultsConsumer implements Consumer<GlobalSearchPresenter.View> {

    public final GlobalSearchPresenterImpl.SearchResult result;

    public SearchResultsConsumer(GlobalSearchPresenterImpl.SearchResult result) {
        this.result = result;
    }

    @Override
    public final void accept(GlobalSearchPresenter.View view) {
        view.onSearchResult(this.result.results);
    }
}
