/*
 * Clears the search view given at construction whenever a notification arrives. The notification
 * only signals the event, and its content is not read.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.PagerFragment;
import com.brivivel.android.app.utils.rx.RxNotification;
import com.brivivel.android.app.widget.search.SearchView;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchClearConsumer implements Consumer {
    public final SearchView searchView;

    public SearchClearConsumer(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void accept(Object obj) {
        SearchView searchView = this.searchView;
        RxNotification rxNotification = (RxNotification) obj;
        int defaultPosition = PagerFragment.DEFAULT_POSITION;
        searchView.clearSearch();
    }
}
