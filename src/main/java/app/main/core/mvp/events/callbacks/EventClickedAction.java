package app.main.core.mvp.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsPresenter;

/**
 * Opens a tapped event: straight into it when the user is checked in, else on its card.
 */
public final class EventClickedAction implements Consumer<EventsPresenter.View> {

    public final Event event;

    public EventClickedAction(Event event) {
        this.event = event;
    }

    @Override
    public void accept(EventsPresenter.View view) {
        if (event.checkedIn()) {
            view.openEvent(event);
        } else {
            view.openEventCardScreen(event);
        }
    }
}
