/*
 * Scale callback for the fullscreen photo pager that allows swiping between pages only while the
 * current image is at its minimum scale.
 */
package app.ui.callbacks;

import com.brivivel.android.app.adapters.FullscreenPhotoPagerAdapter;
import com.brivivel.android.app.fragments.BaseFullscreenPagerFragment;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class PagerScaleListener implements FullscreenPhotoPagerAdapter.OnScaleListener {
    public final BaseFullscreenPagerFragment fragment;

    public PagerScaleListener(BaseFullscreenPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScale(SubsamplingScaleImageView subsamplingScaleImageView, float f) {
        // Float.compare needs an exact match. With a minimum scale of 1.0, a scale of 1.0 enables
        // swiping but 1.01 disables it.
        this.fragment.mViewPager.setSwipeEnabled(Float.compare(f, subsamplingScaleImageView.getMinScale()) == 0);
    }
}
