package app.main.core.mvp.events.callbacks;

import androidx.core.util.Pair;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsLocalListPresenterImpl;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows a filtered list of events, with the empty search state when a query found nothing and
 * the empty state when there is nothing at all.
 */
public final class EventsListConsumer implements Consumer<Pair<List<Event>, String>> {

    public final EventsLocalListPresenterImpl presenter;

    public EventsListConsumer(EventsLocalListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Pair<List<Event>, String> result) {
        List<Event> events = result.first;
        String query = result.second == null ? "" : result.second;
        presenter.withView(view -> {
            view.renderEvents(events);
            view.showEmptySearch(events.isEmpty() && !query.isEmpty(), query);
            view.showEmptyState(events.isEmpty() && query.isEmpty());
        });
    }
}
