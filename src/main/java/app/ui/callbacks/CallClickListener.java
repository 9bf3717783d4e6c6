/*
 * Runs the stored load action on each tap, so a retry view can restart the same ad load without
 * knowing its details.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.AdsGalleryFragment;

public final class CallClickListener implements View.OnClickListener {

    public final AdsGalleryFragment.AdsGalleryPagerAdapter.LoadAction action;

    public CallClickListener(AdsGalleryFragment.AdsGalleryPagerAdapter.LoadAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.call();
    }
}
