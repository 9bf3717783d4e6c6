/*
 * Supplies the icon URL of the captured appearance, resolving icon and then its URL each time get
 * is called.
 */
package app.ui.config;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.config.Appearance;

public final class AppearanceIconSupplier implements Supplier {
    public final Appearance appearance;

    public AppearanceIconSupplier(Appearance appearance) {
        this.appearance = appearance;
    }

    @Override
    public final Object get() {
        return this.appearance.icon().getURL();
    }
}
