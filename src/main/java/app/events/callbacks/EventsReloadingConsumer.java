/*
 * Rx callback that forwards each reloading flag from the stream to the events view. Each flag is
 * wrapped in a ReloadingViewAction and applied through the presenter.
 */
package app.events.callbacks;

import com.brivivel.android.app.mvp.events.EventsPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventsReloadingConsumer implements Consumer {

    public final EventsPresenterImpl presenter;

    @Override
    public void accept(Object aBoolean) {
        presenter.withView(new ReloadingViewAction((Boolean) aBoolean));
    }

    public EventsReloadingConsumer(EventsPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
