/*
 * Supplies the URL of a sponsor's logo on demand, reading it from the sponsor on each call to get
 * rather than at construction.
 */
package app.features.sponsors;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.items.Sponsor;

public final class SponsorLogoSupplier implements Supplier {

    public final Sponsor sponsor;

    public SponsorLogoSupplier(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    @Override
    public Object get() {
        return sponsor.logo().getURL();
    }
}
