/*
 * Rx error callback for loading an event card. The throwable is wrapped in a LoadErrorViewAction
 * and passed to the presenter's withView, so the view learns of the failure.
 */
package app.events.callbacks;

import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventCardLoadErrorConsumer implements Consumer {

    public final EventCardPresenterImpl presenter;

    @Override
    public void accept(Object error) {
        presenter.withView(new LoadErrorViewAction((Throwable) error));
    }

    public EventCardLoadErrorConsumer(EventCardPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
