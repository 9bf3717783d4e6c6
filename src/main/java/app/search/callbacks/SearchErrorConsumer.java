/*
 * Carries the view update for a failed search. accept hands the stored Throwable unchanged to the
 * view's onSearchError, and SearchFailureConsumer creates it.
 */
package app.search.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;

public final class SearchErrorConsumer implements Consumer<GlobalSearchPresenter.View> {

    public final Throwable cause;

    public SearchErrorConsumer(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final void accept(GlobalSearchPresenter.View view) {
        view.onSearchError(this.cause);
    }
}
