/*
 * Advances a progress spinner between cycles of its repeating animation. Starting the animation
 * resets spinOffset. Each repeat saves the ring's current trims and rotation as the next cycle's
 * start values and moves to the next color. It then carries the start trim to the saved end trim,
 * and either ends a pending restart or bumps spinOffset.
 */
package app.widget.internal;

import android.view.animation.Animation;

import com.brivivel.android.app.widget.MaterialProgressDrawable;

public class SpinnerAnimationListener implements Animation.AnimationListener {
    public final MaterialProgressDrawable drawable;
    public final MaterialProgressDrawable.RingState ring;

    public SpinnerAnimationListener(MaterialProgressDrawable drawable, MaterialProgressDrawable.RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        drawable.spinOffset = 0f;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // do nothing
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Saving must come first, because the increment copies the just-saved end trim into
        // startTrim.
        storePreviousRingTransition(ring);
        incrementAnimationState(ring);
        if (drawable.restartPending) {
            finishAnimation(animation,drawable,ring);
        } else {
            startTransformation(drawable);
        }
    }

    private void storePreviousRingTransition(MaterialProgressDrawable.RingState ring){
        ring.startTrimStart = ring.startTrim;
        ring.endTrimStart = ring.endTrim;
        ring.rotationStart = ring.rotation;

    }
    private void incrementAnimationState(MaterialProgressDrawable.RingState ring){
        int items = ring.colors.length;
        // Wraps around the color list; for example, index 2 with 3 colors goes to 0.
        ring.colorIndex = (ring.colorIndex + 1 ) % items ;
        ring.startTrim = ring.endTrimStart;
        ring.invalidate();
    }

    private void finishAnimation(Animation animation, MaterialProgressDrawable drawable, MaterialProgressDrawable.RingState ring){
        // Clearing the flag sends SpinnerAnimation back to the normal spin from the next frame,
        // and the cycle length is set to 1333 ms.
        drawable.restartPending = false;
        animation.setDuration(1333L);
        ring.setShowArrow(false);
    }

    private void startTransformation(MaterialProgressDrawable drawable){
        // Counts 0 to 4 and wraps, so 4 becomes 0; SpinnerAnimation shifts the drawable's rotation
        // by 144 degrees for each count.
        drawable.spinOffset = (drawable.spinOffset + 1) % (5.0F);
    }
}
