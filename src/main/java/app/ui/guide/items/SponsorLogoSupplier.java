/*
 * Supplies the URL of the captured sponsor's logo, reading logo and then its URL each time get is
 * called.
 */
package app.ui.guide.items;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.items.Sponsor;

public final class SponsorLogoSupplier implements Supplier {
    public final Sponsor sponsor;

    public SponsorLogoSupplier(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    @Override
    public final Object get() {
        return this.sponsor.logo().getURL();
    }
}
