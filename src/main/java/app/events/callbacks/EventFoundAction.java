/*
 * Holds the code the user typed and the lookup response for it. When applied to the find view, it
 * passes on the code together with the event from the response.
 */
package app.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.events.FindEventResponse;
import com.brivivel.android.app.mvp.events.EventCodePresenter;

/**
 * Tells the find event view which event the typed code found.
 */
public final class EventFoundAction implements Consumer<EventCodePresenter.ViewFind> {

    public final String eventCode;
    public final FindEventResponse response;

    public EventFoundAction(String eventCode, FindEventResponse response) {
        this.eventCode = eventCode;
        this.response = response;
    }

    @Override
    public void accept(EventCodePresenter.ViewFind view) {
        // Only response.event reaches the view; the rest of the response is dropped.
        view.onEventFound(eventCode, response.event);
    }
}
