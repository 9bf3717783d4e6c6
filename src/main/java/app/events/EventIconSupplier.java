/*
 * Each get call returns the URL of the icon of the event card captured at construction, so callers
 * can read it later rather than when the supplier is built.
 */
package app.events;

import androidx.core.util.Supplier;

import com.brivivel.android.app.adapters.navigation.EventViewHolder;
import com.brivivel.android.app.model.events.EventCard;

public final class EventIconSupplier implements Supplier {

    public final EventCard eventCard;

    public EventIconSupplier(EventCard card) {
        this.eventCard = card;
    }

    @Override
    public final Object get() {
        EventCard card = this.eventCard;
        int VIEW_TYPE = EventViewHolder.VIEW_TYPE;
        return card.icon().getURL();
    }
}
