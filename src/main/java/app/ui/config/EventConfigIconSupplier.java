/*
 * Supplies the icon URL from the card of the captured event config details, walking card, icon and
 * URL afresh on every get call.
 */
package app.ui.config;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.config.EventConfigDetails;

public final class EventConfigIconSupplier implements Supplier {
    public final EventConfigDetails eventConfigDetails;

    public EventConfigIconSupplier(EventConfigDetails eventConfigDetails) {
        this.eventConfigDetails = eventConfigDetails;
    }

    @Override
    public final Object get() {
        return this.eventConfigDetails.card().icon().getURL();
    }
}
