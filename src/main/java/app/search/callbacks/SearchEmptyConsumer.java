/*
 * Carries the view update for a search that found nothing. SearchResultConsumer creates it for an
 * empty result list, and accept passes only the result's query string to onSearchEmpty.
 */
package app.search.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl;

public final class SearchEmptyConsumer implements Consumer<GlobalSearchPresenter.View> {

    public final GlobalSearchPresenterImpl.SearchResult result;

    public SearchEmptyConsumer(GlobalSearchPresenterImpl.SearchResult result) {
        this.result = result;
    }

    @Override
    public final void accept(GlobalSearchPresenter.View view) {
        view.onSearchEmpty(this.result.query);
    }
}
