package com.brivivel.android.app.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Util class for Animations.
 */
public class AnimationUtils {
    /**
     * Shared stateless interpolator instances, reused by every animator created here.
     */
    public static final AccelerateDecelerateInterpolator ACC_DEC_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Cubic-bezier control points (x1, y1, x2, y2) for an ease-in-out curve.
     */
    public static final Interpolator EASE_IN_OUT_CUBIC_INTERPOLATOR = new PathInterpolator(0.645f, 0.045f, 0.355f, 1f);

    /**
     * Durations are in milliseconds.
     */
    public static final long ANIMATION_DURATION_NORMAL = 300;
    public static final long ANIMATION_DURATION_LONG = 500;
    public static final long ANIMATION_DURATION_FAST = 150;
    
    // Do not allow creating this util class
    private AnimationUtils(){}

    /**
     * Creates alpha animation from {@code from} to {@code to}.
     *
     * @param target view to animate
     * @return configured object animator
     */
    public static ObjectAnimator changeAlpha(final View target, float from, float to) {
        // View alpha is a float from 0 to 1.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", from, to);
        animator.setInterpolator(ACC_DEC_INTERPOLATOR);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * The values are packed ARGB ints. ArgbEvaluator blends each channel separately, whereas plain
     * int interpolation would pass through unrelated colours.
     */
    public static ObjectAnimator changeColor(final Object target, String propertyName, int... values) {
        ObjectAnimator animator = changeProperty(target, propertyName, values);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Creates animation that do nothing. Useful when you need to execute some handling after short delay.
     *
     * @return actual animator that do nothing
     */
    public static ObjectAnimator emptyAnimation() {
        // Targets a bare Object with an empty property name, so nothing visible changes. It runs
        // for the default animator duration and serves as a timer.
        return ObjectAnimator.ofInt(new Object(), "", 0, 0);
    }

    /**
     * Creates animator that fade in an view.
     *
     * @param target view to animate
     * @return configured object animator
     */
    public static ObjectAnimator fadeIn(final Object target) {
        // Int alpha from 0 to 255, for targets with setAlpha(int). An argument whose static type
        // is View picks fadeIn(View) instead.
        ObjectAnimator animator = ObjectAnimator.ofInt(target, "alpha", 0, 255);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Creates animator that fade out an view.
     *
     * @param target view to animate
     * @return configured object animator
     */
    public static ObjectAnimator fadeOut(final Object target) {
        // Int alpha runs from 255 down to 0. As with fadeIn, a View-typed argument resolves to the
        // float overload.
        ObjectAnimator animator = ObjectAnimator.ofInt(target, "alpha", 255, 0);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Flip view from 180 raw to 0 raw and vise versa
     *
     * @param view to animate
     * @param forward true - animation from 180 to 0, false and vise versa
     */
    public static Animator flip(View view, boolean forward) {
        // forward=true rotates from 180 to 0 degrees; false rotates from 0 to 180.
        return forward ? flip(view, 180, 0) : flip(view, 0, 180);
    }

    public static ObjectAnimator flip(View view, float startDegree, float endDegree) {
        // rotationY is in degrees and turns the view about its vertical axis.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", startDegree, endDegree);
        animator.setDuration(ANIMATION_DURATION_NORMAL);
        return animator;
    }

    /**
     * Fades in the view with an alpha animation
     */
    public static ObjectAnimator fadeIn(View view) {
        // Float alpha from 0 to 1, used when the argument's static type is View.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Fades out the view with an alpha animation
     */
    public static ObjectAnimator fadeOut(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Creates animator that changes property from some value to another.
     */
    public static ObjectAnimator changeProperty(final Object target, String propertyName, int... values) {
        // The target needs an int setter for propertyName. Durations set by callers afterwards
        // override the 300 ms default.
        ObjectAnimator animator = ObjectAnimator.ofInt(target, propertyName, values);
        animator.setDuration(ANIMATION_DURATION_NORMAL);
        return animator;
    }

    /**
     * Scale X axis to zero.
     */
    public static ObjectAnimator scaleXDown(final Object target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0f);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Scale X axis from zero.
     */
    public static ObjectAnimator scaleXUp(final Object target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Scale Y axis to zero.
     */
    public static ObjectAnimator scaleYDown(final Object target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "scaleY", 1f, 0f);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Scale Y axis from zero.
     */
    public static ObjectAnimator scaleYUp(final Object target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "scaleY", 0f, 1f);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Creates animations that would play one after another.
     */
    public static AnimatorSet sequence(Animator... animatorSet) {
        // Each animator starts when the previous one ends. For example, 150 ms followed by 300 ms
        // gives 450 ms in total.
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animatorSet);
        return set;
    }

    /**
     * Creates animations that would play simultaneous.
     */
    public static AnimatorSet together(Animator... animatorSet) {
        // All animators start at once, so the set lasts as long as its longest member.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorSet);
        return set;
    }

    /**
     * Creates animation transition to specified {@code toX} position
     */
    public static ObjectAnimator translateX(final Object view, float toX) {
        // With a single value, the animation starts from the property's current value.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", toX);
        animator.setInterpolator(ACC_DEC_INTERPOLATOR);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Creates animation transition to specified {@code toY} position
     */
    public static ObjectAnimator translateY(final Object view, float toY) {
        // With a single value, the animation starts from the property's current value.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", toY);
        animator.setInterpolator(ACC_DEC_INTERPOLATOR);
        animator.setDuration(ANIMATION_DURATION_FAST);

        return animator;
    }

    /**
     * Creates animation transition from the position {@code from} to {@code to}
     */
    public static ObjectAnimator translateX(final Object view, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        animator.setInterpolator(ACC_DEC_INTERPOLATOR);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * Creates animation transition from the position {@code from} to {@code to}
     */
    public static ObjectAnimator translateY(final Object view, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
        animator.setInterpolator(ACC_DEC_INTERPOLATOR);
        animator.setDuration(ANIMATION_DURATION_FAST);
        return animator;
    }

    /**
     * No-op listener. Subclasses override only the callbacks they need.
     */
    public static class CommonAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
