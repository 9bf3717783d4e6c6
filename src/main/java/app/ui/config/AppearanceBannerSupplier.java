/*
 * Supplies the banner URL of the captured appearance, resolving banner and then its URL each time
 * get is called.
 */
package app.ui.config;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.config.Appearance;

public final class AppearanceBannerSupplier implements Supplier {
    public final Appearance appearance;

    public AppearanceBannerSupplier(Appearance appearance) {
        this.appearance = appearance;
    }

    @Override
    public final Object get() {
        return this.appearance.banner().getURL();
    }
}
