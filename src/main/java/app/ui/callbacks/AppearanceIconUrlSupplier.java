/*
 * Supplies the icon URL of the given appearance, reading the icon on each get call rather than
 * when the supplier is made.
 */
package app.ui.callbacks;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.config.Appearance;

public final class AppearanceIconUrlSupplier implements Supplier<String> {

    public final Appearance appearance;

    public AppearanceIconUrlSupplier(Appearance appearance) {
        this.appearance = appearance;
    }

    @Override
    public final String get() {
        return this.appearance.icon().getURL();
    }
}
