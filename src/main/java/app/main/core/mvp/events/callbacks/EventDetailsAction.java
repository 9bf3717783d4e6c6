package app.main.core.mvp.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsSearchPresenter;

/**
 * Shows the card of a found event the user has not checked in to.
 */
public final class EventDetailsAction implements Consumer<EventsSearchPresenter.View> {

    public final Event event;

    public EventDetailsAction(Event event) {
        this.event = event;
    }

    @Override
    public void accept(EventsSearchPresenter.View view) {
        view.showEventCard(event);
    }
}
