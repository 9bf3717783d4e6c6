package app.events.callbacks;

import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.mvp.events.EventPasswordPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands the result of a check-in with the event password to the view.
 */
public final class CheckinSuccessHandler implements Consumer<EventJoinResponse> {

    public final EventPasswordPresenterImpl presenter;

    public CheckinSuccessHandler(EventPasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(EventJoinResponse joinResponse) {
        presenter.withView(view -> view.onEventFound(joinResponse));
    }
}
