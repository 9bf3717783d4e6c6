/*
 * Supplies the URL of the captured exhibitor's logo, reading logo and then its URL each time get
 * is called.
 */
package app.ui.guide.items;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.items.Exhibitor;

public final class ExhibitorLogoSupplier implements Supplier {
    public final Exhibitor exhibitor;

    public ExhibitorLogoSupplier(Exhibitor exhibitor) {
        this.exhibitor = exhibitor;
    }

    @Override
    public final Object get() {
        return this.exhibitor.logo().getURL();
    }
}
