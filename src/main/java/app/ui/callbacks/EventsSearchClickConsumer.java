/*
 * AndroidX consumer for clicks in the events search screen. It casts the clicked item to Event and
 * passes it to the search presenter's onEventClick, so a non-Event argument throws
 * ClassCastException.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.EventsSearchFragment;
import com.brivivel.android.app.model.events.Event;

public final class EventsSearchClickConsumer implements Consumer {
    public final EventsSearchFragment fragment;

    public EventsSearchClickConsumer(EventsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        EventsSearchFragment fragment = this.fragment;
        fragment.eventsSearchPresenter.onEventClick((Event) o);
    }
}
