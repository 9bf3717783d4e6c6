package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.model.events.Event;
import java.util.List;
import com.brivivel.android.app.mvp.Presenter;

/**
 * The events part of the navigation menu: lists the events and opens or checks out one.
 */
public interface MenuNavigationEventsPresenter extends Presenter<MenuNavigationEventsPresenter.View> {

    void checkout(Event event);

    void onEventSelected(Event event);

    interface View {
        void onEventCheckout();

        void onEventsReceived(List<Event> events);

        void onShowEvent(Event event, String sourceKey);
    }
}
