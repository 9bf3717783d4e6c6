/*
 * Supplies, on each get call, the dates from the result of moveTop on the advertisement captured
 * at construction, so the lookup is deferred until requested.
 */
package app.ui.advertisement;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.ads.Advertisement;

public final class AdvertisementDatesSupplier implements Supplier {
    public final Advertisement advertisement;

    public AdvertisementDatesSupplier(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    @Override
    public final Object get() {
        return this.advertisement.moveTop().dates();
    }
}
