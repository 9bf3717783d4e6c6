/*
 * Reports whether the event's attendee is checked in. The value is read from the event on each get
 * call, not when the supplier is built.
 */
package app.events.callbacks;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.events.Event;

public final class CheckedInSupplier implements Supplier {

    public final Event event;

    @Override
    public Object get() {
        return event.attendee().checkedIn();
    }

    public CheckedInSupplier(Event event) {
        this.event = event;
    }
}
