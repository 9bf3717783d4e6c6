/*
 * AndroidX consumer for the events home screen. It casts each clicked item to Event and passes it
 * to the presenter's onEventClicked, so a non-Event argument throws ClassCastException.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.model.events.Event;

public final class EventClickConsumer implements Consumer {
    public final EventsHomeFragment fragment;

    public EventClickConsumer(EventsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        EventsHomeFragment fragment = this.fragment;
        fragment.presenter.onEventClicked((Event) o);
    }
}
