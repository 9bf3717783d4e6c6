/*
 * Error consumer for like or unlike requests: it logs the throwable as an error, then asks the
 * presenter to show a network error on its view.
 */
package app.timeline.postactions;

import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import timber.log.Timber;

public final class LikeErrorConsumer implements Consumer<Throwable> {
    public final PostActionPresenterImpl presenter;
    @Override
    public final void accept(Throwable error) {
        PostActionPresenterImpl presenter = this.presenter;
        // The null check comes before logging, so a missing presenter throws before anything is
        // logged.
        Objects.requireNonNull(presenter);
        Timber.e(error, "Like/Unlike post failed");
        presenter.withView(view -> presenter.showNetworkError(error, view));
    }

    public LikeErrorConsumer(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
