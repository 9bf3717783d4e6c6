/*
 * Supplies the logo URL of the sponsor captured at construction, reading it again on each get
 * call.
 */
package app.ui.functions;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.items.Sponsor;

public final class SponsorLogoSupplier implements Supplier {
    public final Sponsor sponsor;

    public SponsorLogoSupplier(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    public final Object get() {
        return this.sponsor.logo().getURL();
    }
}
