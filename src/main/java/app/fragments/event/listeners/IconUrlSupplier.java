/*
 * Supplier that reads the event card's icon URL each time get is called, not once at construction.
 */
package app.fragments.event.listeners;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.events.EventCard;

public final class IconUrlSupplier implements Supplier {
    public final EventCard eventCard;

    public IconUrlSupplier(EventCard eventCard) {
        this.eventCard = eventCard;
    }

    @Override
    public final Object get() {
        return this.eventCard.icon().getURL();
    }
}
