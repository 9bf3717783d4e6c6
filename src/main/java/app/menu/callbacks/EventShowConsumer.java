/*
 * Asks a menu navigation events view to show the captured event together with the presenter's app
 * id.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl;

public final class EventShowConsumer implements Consumer {

    /**
     * The presenter is kept rather than its appId, so appId is read when accept runs, not when the
     * consumer is built.
     */
    public final MenuNavigationEventsPresenterImpl presenter;
    public final Event event;

    @Override
    public void accept(Object view) {
        ((MenuNavigationEventsPresenter.View) view).onShowEvent(event, presenter.appId);
    }

    public EventShowConsumer(MenuNavigationEventsPresenterImpl presenter, Event event) {
        this.presenter = presenter;
        this.event = event;
    }
}
