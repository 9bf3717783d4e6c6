/*
 * Rx error callback for a check-in. It wraps the received throwable in a CheckInFailedConsumer and
 * hands that to the presenter's withView, so the card view receives the error.
 */
package app.events.callbacks;

import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventCardCheckInErrorConsumer implements Consumer {

    public final EventCardPresenterImpl presenter;

    @Override
    public void accept(Object error) {
        presenter.withView(new CheckInFailedConsumer((Throwable) error));
    }

    public EventCardCheckInErrorConsumer(EventCardPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
