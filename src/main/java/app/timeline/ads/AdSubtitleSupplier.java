/*
 * Wraps the target so that its subtitle is read on each call to get, not when the supplier is
 * built.
 */
package app.timeline.ads;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.ads.AdsTarget;

/**
 * Supplies the target's subtitle.
 */
public final class AdSubtitleSupplier implements Supplier<String> {

    public final AdsTarget adsTarget;

    public AdSubtitleSupplier(AdsTarget adsTarget) {
        this.adsTarget = adsTarget;
    }

    @Override
    public final String get() {
        return adsTarget.getSubtitle();
    }
}
