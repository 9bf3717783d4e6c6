package app.ui.callbacks;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.events.Event;

/**
 * Supplies whether the event opens straight away: the user's attendee in it is checked in. Throws
 * on an event with no attendee, which Utils.nullSafe turns into its default.
 */
public final class EventOpenFlagSupplier implements Supplier<Boolean> {
    public final Event event;

    public EventOpenFlagSupplier(Event event) {
        this.event = event;
    }

    @Override
    public Boolean get() {
        return event.attendee().checkedIn();
    }
}
