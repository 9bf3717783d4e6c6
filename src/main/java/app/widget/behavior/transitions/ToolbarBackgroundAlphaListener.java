/*
 * Sets the alpha of two drawables from an integer animation so that their alphas always add up to
 * 255.
 */
package app.widget.behavior.transitions;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class ToolbarBackgroundAlphaListener
implements ValueAnimator.AnimatorUpdateListener {

    public final Drawable[] drawables;

    public ToolbarBackgroundAlphaListener(Drawable[] drawables) {
        this.drawables = drawables;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // cross-fade between the two backgrounds
        int alpha = (Integer) animation.getAnimatedValue();
        // Needs at least two drawables; for an animated value of 64, the first gets 191 and the
        // second 64.
        this.drawables[0].setAlpha(255 - alpha);
        this.drawables[1].setAlpha(alpha);
    }
}
