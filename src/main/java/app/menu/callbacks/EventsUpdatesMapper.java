/*
 * Rx mapper that ignores the incoming stage config. For each emitted item it returns whatever the
 * presenter's events provider yields from getEventsUpdates.
 */
package app.menu.callbacks;

import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl;

import io.reactivex.rxjava3.functions.Function;

public final class EventsUpdatesMapper implements Function {

    public final MenuNavigationEventsPresenterImpl presenter;

    @Override
    public Object apply(Object appStageConfig) {
        return presenter.eventsProvider.getEventsUpdates();
    }

    public EventsUpdatesMapper(MenuNavigationEventsPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
