/*
 * Serves as the RxJava error callback for the global search. It wraps each Throwable in a
 * SearchErrorConsumer and passes it to presenter.withView for delivery to the view.
 */
package app.search.callbacks;

import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchFailureConsumer implements Consumer<Throwable> {

    public final GlobalSearchPresenterImpl presenter;

    public SearchFailureConsumer(GlobalSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.presenter.withView(new SearchErrorConsumer(throwable));
    }
}
