/*
 * Flat-maps each emitted list into a stream of its events and keeps those that the presenter's
 * matchesEvent accepts. An update with no match emits nothing, and an update with several matches
 * emits each of them.
 */
package app.events.callbacks;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Picks the card's event out of each update of the events list.
 */
public final class EventUpdatesMapper implements Function<List<Event>, ObservableSource<Event>> {

    public final EventCardPresenterImpl presenter;

    public EventUpdatesMapper(EventCardPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<Event> apply(List<Event> events) {
        // fromIterable emits the events in list order and then completes, so the matches go
        // downstream in the order the list holds them.
        return Observable.fromIterable(events).filter(presenter::matchesEvent);
    }
}
