/*
 * Rx error callback for the events list. The throwable itself is never inspected; the presenter is
 * simply asked to call showError on its view.
 */
package app.events.callbacks;

import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.mvp.events.EventsPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventsErrorConsumer implements Consumer {

    public final EventsPresenterImpl presenter;

    @Override
    public void accept(Object error) {
        presenter.withView(EventsPresenter.View::showError);
    }

    public EventsErrorConsumer(EventsPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
