/*
 * Rx consumer that passes each emitted string to the events presenter as a search query for the
 * events list.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.EventsFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class EventsSearchConsumer implements Consumer {
    public final EventsFragment fragment;

    public EventsSearchConsumer(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        this.fragment.eventsListPresenter.searchBy((String) value);
    }
}
