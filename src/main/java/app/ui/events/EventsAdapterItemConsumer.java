/*
 * Adapts a consumer of items into a consumer of positions: each received Integer position is
 * looked up in the events adapter, and the item found is passed on.
 */
package app.ui.events;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.events.EventsAdapter;

public final class EventsAdapterItemConsumer implements Consumer {
    public final EventsAdapter adapter;
    public final Consumer consumer;

    public EventsAdapterItemConsumer(EventsAdapter adapter, Consumer consumer) {
        this.adapter = adapter;
        this.consumer = consumer;
    }

    /**
     * The position must be an Integer valid for the adapter when accept runs.
     */
    public final void accept(Object position) {
        this.consumer.accept(this.adapter.getItem(((Integer)position)));
    }
}
