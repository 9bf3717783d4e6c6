/*
 * Turns each received Integer position into the item at that position in the events search
 * adapter, then passes the item to the wrapped consumer.
 */
package app.ui.events;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.events.EventsSearchAdapter;

public final class SearchEventItemConsumer implements Consumer {
    public final EventsSearchAdapter adapter;
    public final Consumer consumer;

    public SearchEventItemConsumer(EventsSearchAdapter adapter, Consumer consumer) {
        this.adapter = adapter;
        this.consumer = consumer;
    }

    public final void accept(Object position) {
        // The position must be an Integer that is valid for the adapter at the moment accept is
        // called.
        this.consumer.accept(this.adapter.getItem(((Integer)position)));
    }
}
