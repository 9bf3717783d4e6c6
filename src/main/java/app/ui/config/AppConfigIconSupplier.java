/*
 * Supplies the URL of the app icon by walking from the captured config details through appearance
 * and icon each time get is called.
 */
package app.ui.config;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.config.AppConfigDetails;

public final class AppConfigIconSupplier implements Supplier {
    public final AppConfigDetails appConfigDetails;

    public AppConfigIconSupplier(AppConfigDetails appConfigDetails) {
        this.appConfigDetails = appConfigDetails;
    }

    @Override
    public final Object get() {
        return this.appConfigDetails.appearance().icon().getURL();
    }
}
