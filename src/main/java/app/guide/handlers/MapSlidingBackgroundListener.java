/*
 * Animator update listener that copies each animated color value onto the background of the map
 * fragment's sliding-up layout, reached through the sliding host.
 */
package app.guide.handlers;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.brivivel.android.app.fragments.guide.InteractiveMapFragment.MapSlidingHost;

public final class MapSlidingBackgroundListener implements ValueAnimator.AnimatorUpdateListener {
    public final MapSlidingHost slidingHost;

    public MapSlidingBackgroundListener(MapSlidingHost mapSlidingHost) {
        this.slidingHost = mapSlidingHost;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MapSlidingHost mapSlidingHost = this.slidingHost;
        ViewGroup viewGroup = mapSlidingHost.fragment.mSlidingUpLayout;
        // When the layout is null the update is skipped rather than failing. The animator must
        // produce Integer values, or the cast below throws.
        if (viewGroup != null) {
            viewGroup.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        }
    }
}
