/*
 * Serves as the RxJava success callback for the global search. It picks which view update to queue
 * through presenter.withView based on the returned result list.
 */
package app.search.callbacks;

import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchResultConsumer implements Consumer<GlobalSearchPresenterImpl.SearchResult> {

    public final GlobalSearchPresenterImpl presenter;

    public SearchResultConsumer(GlobalSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(GlobalSearchPresenterImpl.SearchResult result) {
        // An empty list goes to SearchEmptyConsumer, which shows only the query, and any non-empty
        // list goes to SearchResultsConsumer. A null results list would throw here.
        if (result.results.isEmpty()) {
            this.presenter.withView(new SearchEmptyConsumer(result));
        } else {
            this.presenter.withView(new SearchResultsConsumer(result));
        }
    }
}
