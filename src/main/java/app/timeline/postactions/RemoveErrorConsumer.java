package app.timeline.postactions;

import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * Tells the presenter's view that a post could not be removed (hidden); the post stays visible.
 */
public final class RemoveErrorConsumer implements Consumer<Throwable> {
    public final PostActionPresenterImpl presenter;

    @Override
    public final void accept(Throwable error) {
        Timber.e(error, "Post remove failed");
        presenter.withView(presenter::showCannotHide);
    }

    public RemoveErrorConsumer(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
