package app.events.callbacks;

import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A profile that could not be read fails the check-in it was needed for.
 */
public final class ProfileErrorHandler implements Consumer<Throwable> {

    public final EventCardPresenterImpl presenter;

    public ProfileErrorHandler(EventCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        presenter.withView(view -> view.onCheckInFailed(error));
    }
}
