/*
 * Consumer that clears the given search view on each notification; the notification's content is
 * ignored and serves only as a trigger.
 */
package app.fragments.handlers;

import com.brivivel.android.app.utils.rx.RxNotification;
import com.brivivel.android.app.widget.search.SearchView;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchClearConsumer implements Consumer<RxNotification> {
    public final SearchView searchView;

    public SearchClearConsumer(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void accept(RxNotification rxNotification) {
        searchView.clearSearch();
    }
}
