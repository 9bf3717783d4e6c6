/*
 * Supplies the URL of a feature's web view, read again on each call. The feature must be a
 * WebViewFeature, or the cast throws ClassCastException.
 */
package app.navigation.params;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;

public final class WebViewUrlSupplier implements Supplier<String> {
    public final Feature feature;

    public WebViewUrlSupplier(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String get() {
        return ((WebViewFeature) feature).webview().url();
    }
}
