package app.main.core.mvp.events.callbacks;

import androidx.core.util.Pair;

import com.brivivel.android.app.model.events.Event;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Keeps the query that filtered a list of events beside the list, for the empty states.
 */
public final class EventsQueryMapper implements Function<List<Event>, Pair<List<Event>, String>> {

    public final String query;

    public EventsQueryMapper(String query) {
        this.query = query;
    }

    @Override
    public Pair<List<Event>, String> apply(List<Event> events) {
        return Pair.create(events, query);
    }
}
