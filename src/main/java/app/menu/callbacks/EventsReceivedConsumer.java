/*
 * Passes a captured events list to a menu navigation events view. LruSortedEventsConsumer creates
 * one after ordering the list.
 */
package app.menu.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;

import java.util.List;

public final class EventsReceivedConsumer implements Consumer {

    public final List events;

    @Override
    public void accept(Object view) {
        ((MenuNavigationEventsPresenter.View) view).onEventsReceived(events);
    }

    public EventsReceivedConsumer(List events) {
        this.events = events;
    }
}
