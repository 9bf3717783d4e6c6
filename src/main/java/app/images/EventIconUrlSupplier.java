/*
 * Supplies an event's card icon URL on demand, reading event.card().icon() again on every get()
 * call instead of caching it.
 */
package app.images;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.events.Event;

public final class EventIconUrlSupplier implements Supplier {

    public final Event event;

    public EventIconUrlSupplier(Event event) {
        this.event = event;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        return this.event.card().icon().getURL();
    }
}
