/*
 * Reports an ad action through the holder's keen helper only when the delivered result is true. A
 * false result does nothing.
 */
package app.timeline.ads;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.timeline.ads.AdsViewHolder;
import com.brivivel.android.app.model.ads.Advertisement;

/**
 * Reports the ad action when the result is true.
 */
public final class AdActionReportConsumer implements Consumer<Boolean> {

    public final AdsViewHolder viewHolder;
    public final Advertisement advertisement;

    public AdActionReportConsumer(AdsViewHolder viewHolder, Advertisement advertisement) {
        this.viewHolder = viewHolder;
        this.advertisement = advertisement;
    }

    @Override
    public final void accept(final Boolean success) {
        // The Boolean is unboxed here, so a null result throws a NullPointerException instead of
        // counting as false.
        if (success) {
            viewHolder.keenHelper.reportAdsAction(advertisement);
        }
    }
}
