/*
 * Supplier that reads the checked-in value from the fixed event's attendee on every get() call,
 * not once when it is built.
 */
package app.ui.callbacks;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.events.Event;

public final class EventCheckedInSupplier implements Supplier {
    public final Event event;

    public EventCheckedInSupplier(Event event) {
        this.event = event;
    }

    @Override
    public Object get() {
        return this.event.attendee().checkedIn();
    }
}
