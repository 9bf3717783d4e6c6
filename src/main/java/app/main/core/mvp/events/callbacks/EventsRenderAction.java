/*
 * A render command for the events home. It captures four event lists when it is built, and on
 * accept it hands each list to its own carousel setter on the view, then sets the empty flag.
 */
package app.main.core.mvp.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsPresenter;

import java.util.List;

/**
 * Shows the four carousels of the events home at once, and the empty state when all are empty.
 */
public final class EventsRenderAction implements Consumer<EventsPresenter.View> {

    public final List<Event> featured;
    public final List<Event> current;
    public final List<Event> upcoming;
    public final List<Event> past;

    public EventsRenderAction(List<Event> featured, List<Event> current, List<Event> upcoming, List<Event> past) {
        this.featured = featured;
        this.current = current;
        this.upcoming = upcoming;
        this.past = past;
    }

    @Override
    public void accept(EventsPresenter.View view) {
        view.setFeaturedEvents(featured);
        view.setYourEvents(current);
        view.setUpcomingEvents(upcoming);
        view.setPastEvents(past);
        // This is true only when all four lists are empty. For example, sizes 0, 0, 2, 0 give
        // false. A null list would throw here, so each list must be non-null.
        view.setIsEmpty(featured.isEmpty() && current.isEmpty() && upcoming.isEmpty() && past.isEmpty());
    }
}
