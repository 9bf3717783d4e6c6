/*
 * Animates a TextView's text size between two scene states. The transition framework calls
 * captureStartValues and captureEndValues, and both store the view's current pixel text size under
 * one key. createAnimator then reads both values. It returns no animator when either value is
 * absent or the two are equal; otherwise it sets the view back to the start size and moves it
 * towards the end size on each frame.
 */
package com.brivivel.android.app.widget.behavior.transitions;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Transition that animates a TextView's text size from its start value to its end value.
 */
public class TextResizeTransition extends Transition {

    /**
     * The key carries the package and class name so it cannot clash with values that other
     * transitions put in the same TransitionValues map.
     */
    private static final String PROPNAME_TEXT_SIZE = "com.brivivel.android.app:TextResizeTransition:textSize";

    /**
     * Returned as the transition's property names, so the framework compares only the text size
     * between scenes.
     */
    private static final String[] TRANSITION_PROPERTIES = {PROPNAME_TEXT_SIZE};

    /**
     * getTextSize is in pixels. A view that is not a TextView gets no entry, which createAnimator
     * later treats as nothing to animate.
     */
    private void captureValues(final TransitionValues values) {
        if (values.view instanceof TextView) {
            values.values.put(PROPNAME_TEXT_SIZE, ((TextView) values.view).getTextSize());
        }
    }

    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null
                || !startValues.values.containsKey(PROPNAME_TEXT_SIZE)
                || !endValues.values.containsKey(PROPNAME_TEXT_SIZE)) {
            return null;
        }
        final float startSize = (Float) startValues.values.get(PROPNAME_TEXT_SIZE);
        final float endSize = (Float) endValues.values.get(PROPNAME_TEXT_SIZE);
        // Equal sizes, e.g. 42px to 42px, need no animation.
        if (startSize == endSize) {
            return null;
        }
        final TextView view = (TextView) endValues.view;
        // The view already has its end size by now, so it is set back to the start size first;
        // otherwise the first frame would show the end size. COMPLEX_UNIT_PX matches the unit of
        // getTextSize, whereas the default sp unit would scale the value again.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize);
        final ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
        // Each frame sets the interpolated size; halfway from 28px to 42px, for example, gives
        // 35px.
        animator.addUpdateListener(animation ->
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animation.getAnimatedValue()));
        return animator;
    }
}
