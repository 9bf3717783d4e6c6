/*
 * Reads the ad image's URL from the attributes on each call to get. Nothing is cached, so every
 * call goes through image() and getURL() again.
 */
package app.timeline.ads;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.ads.Advertisement;

/**
 * Supplies the URL of the ad's image.
 */
public final class AdImageUrlSupplier implements Supplier<String> {

    public final Advertisement.AdAttrs adAttrs;

    public AdImageUrlSupplier(Advertisement.AdAttrs adAttrs) {
        this.adAttrs = adAttrs;
    }

    @Override
    public final String get() {
        return adAttrs.image().getURL();
    }
}
