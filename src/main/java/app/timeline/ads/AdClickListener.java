/*
 * Forwards a click to the ads click listener held by the load action's adapter, passing the stored
 * position. AdLoadConsumer sets it on the view once an ad has loaded.
 */
package app.timeline.ads;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.ads.AdsGalleryPagerAdapter;

/**
 * Notifies the adapter's ad click listener, if one is set.
 */
public final class AdClickListener implements View.OnClickListener {

    public final AdsGalleryPagerAdapter.LoadAction loadAction;
    public final int position;

    public AdClickListener(AdsGalleryPagerAdapter.LoadAction loadAction, int position) {
        this.loadAction = loadAction;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // The listener is looked up twice; when it is null the click is dropped without any
        // effect.
        if (AdsGalleryPagerAdapter.getAdsClickListener(loadAction.adapter) != null) {
            AdsGalleryPagerAdapter.getAdsClickListener(loadAction.adapter).onAdClicked(position);
        }
    }
}
