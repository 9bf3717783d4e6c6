/*
 * Supplies the web view feature's openExternal setting, reading it from the captured feature each
 * time get is called.
 */
package app.menu.callbacks;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.guide.WebViewFeature;

public final class WebViewOpenExternalSupplier implements Supplier {

    public final WebViewFeature feature;

    @Override
    public Object get() {
        return feature.webview().openExternal();
    }

    public WebViewOpenExternalSupplier(WebViewFeature feature) {
        this.feature = feature;
    }
}
