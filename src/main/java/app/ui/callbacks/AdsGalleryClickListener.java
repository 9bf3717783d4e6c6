/*
 * Toggles the ad gallery's on-screen controls on any tap, through the static helper applied to the
 * fragment that owns the given pager adapter.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.AdsGalleryFragment;

public final class AdsGalleryClickListener implements View.OnClickListener {

    public final AdsGalleryFragment.AdsGalleryPagerAdapter adapter;

    public AdsGalleryClickListener(AdsGalleryFragment.AdsGalleryPagerAdapter adsGalleryPagerAdapter) {
        this.adapter = adsGalleryPagerAdapter;
    }

    @Override
    public final void onClick(View v) {
        AdsGalleryFragment.toggleControlsFor(this.adapter.fragment);
    }
}
