/*
 * Drives each frame of a progress spinner cycle. While the drawable has a restart pending, the
 * ring's trim and rotation are interpolated from their saved start values toward a finishing
 * position. Otherwise both trims advance from their saved starts, the ring turns a quarter, and
 * the whole drawable rotates by a fifth of two turns shifted by spinOffset. Each written value is
 * followed by an invalidate so the change gets drawn.
 */
package app.widget.internal;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.util.CommonHelpers;

import com.brivivel.android.app.widget.MaterialProgressDrawable;

public class SpinnerAnimation extends Animation {
    public final MaterialProgressDrawable drawable;
    public final MaterialProgressDrawable.RingState ring;

    public SpinnerAnimation(MaterialProgressDrawable drawable, MaterialProgressDrawable.RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // The listener clears restartPending on the next repeat, so this finishing branch lasts
        // until that repeat.
        if (drawable.restartPending) {
            applyFinishTransformation(interpolatedTime,ring);
        } else {
            applyTransformation(interpolatedTime,drawable,ring);
        }
    }

    /**
     * Example: rotationStart 1.0 gives floor(1.0/0.8)+1 = 2, so the ring turns from 1.0 toward
     * 2.
     */
    private void applyFinishTransformation(float interpolatedTime, MaterialProgressDrawable.RingState ring){
        // Rotate on to the next whole 0.8 step while the start trim moves to the end trim
        float targetRotation = (float) (Math.floor(ring.rotationStart
                / 0.8F) + 1);
        float startTrim = ring.startTrimStart;
        ring.startTrim = CommonHelpers.lerp(ring.endTrimStart, startTrim, interpolatedTime, startTrim);
        ring.invalidate();
        float rS = ring.rotationStart;
        ring.rotation = CommonHelpers.lerp(targetRotation, rS, interpolatedTime, rS);
        ring.invalidate();
    }

    private void applyTransformation(float interpolatedTime, MaterialProgressDrawable drawable, MaterialProgressDrawable.RingState ring){
        // The smallest arc is stroke width over circumference, passed through toRadians; for
        // example, stroke 3 and radius 10 give 3 / 62.83 ≈ 0.0477, which becomes ≈ 0.00083.
        float minProgressArc = (float) Math.toRadians(ring.strokeWidth
                / (ring.ringRadius * 2 * Math.PI));
        float mA = ring.endTrimStart;
        float sA = ring.startTrimStart;
        float rT = ring.rotationStart;
        // The end trim's travel is 0.8 less the minimum arc, while the start trim travels the full
        // 0.8, each on its own interpolator.
        ring.endTrim = mA + ((0.8F - minProgressArc)
                * MaterialProgressDrawable.FIRST_HALF_INTERPOLATOR.getInterpolation(interpolatedTime));
        ring.invalidate();
        ring.startTrim = sA + ((0.8F)
                * MaterialProgressDrawable.SECOND_HALF_INTERPOLATOR.getInterpolation(interpolatedTime));
        ring.invalidate();
        // Ring rotation adds a quarter over the cycle; for example, a start of 0.5 reaches 0.75 at
        // time 1.
        float rot = rT + ((.25f) * interpolatedTime);
        ring.rotation = rot;
        ring.invalidate();

        // Five cycles make two full turns: each adds 144 degrees, offset by spinOffset times
        // 144, e.g. count 2 at time 0 gives 288.
        float groupRotation = (720.0f / 5.0F) * interpolatedTime
                + (720.0f * (drawable.spinOffset / 5.0F));
        drawable.rotation = groupRotation;
        drawable.invalidateSelf();
    }
}
