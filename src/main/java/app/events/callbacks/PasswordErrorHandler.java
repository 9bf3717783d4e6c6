package app.events.callbacks;

import com.brivivel.android.app.mvp.events.EventPasswordPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reports a failed event lookup to the view of the presenter.
 */
public final class PasswordErrorHandler implements Consumer<Throwable> {

    public final EventPasswordPresenterImpl presenter;

    public PasswordErrorHandler(EventPasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        presenter.withView(view -> view.onEventLookupError(error));
    }
}
