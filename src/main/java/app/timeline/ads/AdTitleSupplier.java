/*
 * Wraps the target so that its title is read on each call to get, not when the supplier is built.
 */
package app.timeline.ads;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.ads.AdsTarget;

/**
 * Supplies the target's title.
 */
public final class AdTitleSupplier implements Supplier<String> {

    public final AdsTarget adsTarget;

    public AdTitleSupplier(AdsTarget adsTarget) {
        this.adsTarget = adsTarget;
    }

    @Override
    public final String get() {
        return adsTarget.getTitle();
    }
}
