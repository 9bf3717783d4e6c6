/*
 * Hosts one ImageView, added in the constructor. Each startAnimation call runs an int animation
 * from 0 to 10000, with ImageLevelListener and AnimationEndListener attached to that run.
 */
package app.sip.pbx;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** An image whose level is animated (0 to 10000), again and again while looping is on. */
public class LevelAnimationView extends FrameLayout {
    public ImageView levelImage;
    public boolean loopAnimation;
    /**
     * A method reference to startAnimation, so a new run can be posted as a Runnable.
     */
    public final Runnable loopRunnable = this::startAnimation;

    public LevelAnimationView(Context context) {
        super(context);
        levelImage = new ImageView(context);
        addView(levelImage);
    }

    public void startAnimation() {
        // Each call builds a fresh animator and does not cancel an earlier one. No duration is
        // set, so ValueAnimator's default applies.
        ValueAnimator animator = ValueAnimator.ofInt(0, 10000);
        animator.addUpdateListener(new ImageLevelListener(this));
        animator.addListener(new AnimationEndListener(this));
        animator.start();
    }
}
