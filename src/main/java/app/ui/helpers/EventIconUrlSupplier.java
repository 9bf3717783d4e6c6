/*
 * Supplies the URL of an event card's icon, looked up on each call.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.events.Event;

public final class EventIconUrlSupplier implements Supplier<String> {

    public final Event event;

    public EventIconUrlSupplier(Event event) {
        this.event = event;
    }

    @Override
    public String get() {
        // Walks event, card and icon in turn; each must be non-null at call time.
        return event.card().icon().getURL();
    }
}
