/*
 * Wraps the target so that its icon URL is read on each call to get, not when the supplier is
 * built.
 */
package app.timeline.ads;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.ads.AdsTarget;

/**
 * Supplies the target's icon URL.
 */
public final class AdIconUrlSupplier implements Supplier<String> {

    public final AdsTarget adsTarget;

    public AdIconUrlSupplier(AdsTarget adsTarget) {
        this.adsTarget = adsTarget;
    }

    @Override
    public final String get() {
        return adsTarget.getIconUrl();
    }
}
