package app.events.callbacks;

import com.brivivel.android.app.mvp.events.FindEventPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reports a failed event lookup to the view of the presenter.
 */
public final class FindEventErrorHandler implements Consumer<Throwable> {

    public final FindEventPresenterImpl presenter;

    public FindEventErrorHandler(FindEventPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        presenter.withView(view -> view.onEventLookupError(error));
    }
}
