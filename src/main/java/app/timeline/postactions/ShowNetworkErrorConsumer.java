package app.timeline.postactions;

import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * Shows a failed post request (a complaint) on the presenter's view as a network error.
 */
public final class ShowNetworkErrorConsumer implements Consumer<Throwable> {
    public final PostActionPresenterImpl presenter;

    @Override
    public final void accept(Throwable error) {
        Timber.e(error, "Post action failed");
        presenter.withView(view -> presenter.showNetworkError(error, view));
    }

    public ShowNetworkErrorConsumer(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
