/*
 * Builds the transition used for poll changes in a list. Outgoing views fade out, views move and
 * resize, and new views fade in, all running together for 400 ms with ease-in-out timing.
 * Scrolling on the given layout manager is turned off while the transition runs.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import com.brivivel.android.app.widget.recyclerview.LinearLayoutManagerExtended;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionListenerAdapter;

public class PollAnimationHelper {

    public static TransitionSet createTransition(final LinearLayoutManagerExtended layoutManager) {
        TransitionSet transitionSet = new TransitionSet();
        // 0 is TransitionSet.ORDERING_TOGETHER, so all three child transitions run at once rather
        // than one after another.
        transitionSet.setOrdering(0);
        // Mode 2 is Fade.OUT and mode 1 below is Fade.IN.
        transitionSet.addTransition(new Fade(2));
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new Fade(1));
        transitionSet.setInterpolator(new AccelerateDecelerateInterpolator());
        transitionSet.setDuration(400);

        // Scrolling is switched off at the start and back on at the end, so the list cannot move
        // under views whose bounds are being animated.
        transitionSet.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                layoutManager.setScrollingEnabled(false);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                layoutManager.setScrollingEnabled(true);
            }
        });

        return transitionSet;
    }

}
