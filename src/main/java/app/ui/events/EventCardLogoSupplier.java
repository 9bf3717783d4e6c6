/*
 * Supplies the icon URL of the event card captured at construction, reading it on each get call
 * rather than once.
 */
package app.ui.events;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.events.EventCard;

public final class EventCardLogoSupplier implements Supplier {
    public final EventCard card;

    public EventCardLogoSupplier(EventCard eventCard) {
        this.card = eventCard;
    }

    public final Object get() {
        return this.card.icon().getURL();
    }
}
