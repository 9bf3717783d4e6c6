/*
 * Wraps a load action as a click listener, so a click on any view runs the action's call again.
 * AdLoadErrorConsumer sets it on the retry view.
 */
package app.timeline.ads;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.ads.AdsGalleryPagerAdapter;

/**
 * Runs the load action again on click.
 */
public final class AdCallClickListener implements View.OnClickListener {

    public final AdsGalleryPagerAdapter.LoadAction loadAction;

    public AdCallClickListener(AdsGalleryPagerAdapter.LoadAction loadAction) {
        this.loadAction = loadAction;
    }

    @Override
    public final void onClick(final View ignore) {
        loadAction.call();
    }
}
