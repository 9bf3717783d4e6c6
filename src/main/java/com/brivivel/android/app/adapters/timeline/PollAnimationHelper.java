package com.brivivel.android.app.adapters.timeline;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import com.brivivel.android.app.widget.recyclerview.LinearLayoutManagerExtended;

import f.z.b_2;
import f.z.e_2;
import f.z.s;

public class PollAnimationHelper {

    /**
     * Builds the transition used to animate a poll between states; scrolling is turned off while
     * it runs so the list cannot move under it.
     */
    public static TransitionSet createTransition(final LinearLayoutManagerExtended layoutManager) {
        TransitionSet transitionSet = new TransitionSet();
        // Ordering 0 runs the child transitions together rather than one after another.
        transitionSet.g(0);
        transitionSet.c(new e_2(2));
        transitionSet.c(new b_2());
        transitionSet.c(new e_2(1));
        transitionSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // 400 ms for the whole set.
        transitionSet.e(400);

        transitionSet.a(new s() {
            @Override
            public void a(Transition transition) {
                layoutManager.setScrollingEnabled(false);
            }

            @Override
            public void c(Transition transition) {
                layoutManager.setScrollingEnabled(true);
            }
        });

        return transitionSet;
    }

}
