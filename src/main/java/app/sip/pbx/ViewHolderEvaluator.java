/*
 * Interpolates between two AnimatedState values for an animator and returns a new state for each
 * frame. Each of x, y and z is blended linearly and then truncated to an int.
 */
package app.sip.pbx;

import android.animation.TypeEvaluator;

public class ViewHolderEvaluator implements TypeEvaluator {
    public final AnimatedLayout owner;

    public ViewHolderEvaluator(AnimatedLayout owner) {
        this.owner = owner;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        AnimatedLayout.AnimatedState start = (AnimatedLayout.AnimatedState) startValue;
        AnimatedLayout.AnimatedState end = (AnimatedLayout.AnimatedState) endValue;
        AnimatedLayout.AnimatedState tween = owner.new AnimatedState();
        // For example, start.y 0, end.y 100 and fraction 0.25 give 25. A fraction of 0.999 toward
        // 10 gives 9, because of the truncation.
        tween.y = (int) (start.y + fraction * (end.y - start.y));
        tween.x = (int) (start.x + fraction * (end.x - start.x));
        tween.z = (int) (start.z + fraction * (end.z - start.z));
        Math.min(0, tween.z - owner.zLimit);
        return tween;
    }
}
