/*
 * Animates an AppBarLayout's scroll offset across a scene change. Both capture passes read the
 * offset from the layout's CoordinatorLayout behavior and record whether the bar counts as
 * expanded. createAnimator turns the two captured offsets into an int animator that moves the
 * offset through AppBarOffsetAnimatorListener. It adjusts the offsets when the bar gains or loses
 * its scroll range. It finally applies the end state's expanded flag once the animation finishes.
 */
package com.brivivel.android.app.widget.behavior.transitions;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.brivivel.android.app.utils.AnimationUtils;

import app.widget.behavior.transitions.AppBarOffsetAnimatorListener;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarTransition extends Transition {

    private static final String PROPNAME_OFFSET = "com.brivivel.android.app:AppBarTransition:offset";
    private static final String PROPNAME_EXPANDED = "com.brivivel.android.app:AppBarTransition:expanded";

    public static final int DEFAULT_FLAGS = 0;

    private void captureValues(final TransitionValues values) {
        if (values.view instanceof AppBarLayout) {
            final AppBarLayout appBarLayout = (AppBarLayout) values.view;
            final CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            final AppBarLayout.Behavior behavior =
                    (AppBarLayout.Behavior) layoutParams.getBehavior();

            final int offset = behavior.getTopAndBottomOffset();
            // Offset is 0 when fully open and grows more negative as the bar collapses, so with a
            // scroll range of 200, offset -80 is above -100 and counts as expanded, while -150
            // does not.
            final boolean expanded = offset > -(appBarLayout.getTotalScrollRange() / 2);

            values.values.put(PROPNAME_OFFSET, offset);
            values.values.put(PROPNAME_EXPANDED, expanded);
        }
    }

    @Override
    public void captureEndValues(final TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureStartValues(final TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(final ViewGroup sceneRoot,
                                   final TransitionValues startValues, final TransitionValues endValues) {

        ValueAnimator offsetAnimator = null;

        if (endValues != null && startValues != null && endValues.view instanceof AppBarLayout) {
            final boolean startExpanded = (boolean) startValues.values.get(PROPNAME_EXPANDED);
            final boolean endExpanded = (boolean) endValues.values.get(PROPNAME_EXPANDED);

            int startOffset = (int) startValues.values.get(PROPNAME_OFFSET);
            int endOffset = (int) endValues.values.get(PROPNAME_OFFSET);

            // A scroll range of 0 means the bar cannot collapse, so its captured offset says
            // little about where it should visually end up.
            final boolean isScrollable = ((AppBarLayout) endValues.view).getTotalScrollRange() > 0;
            final boolean wasScrollable = ((AppBarLayout) startValues.view).getTotalScrollRange() > 0;
            // The scrollable side's layout and behavior drive the animation, and the start view is
            // used when the end layout cannot scroll.
            final AppBarLayout appBarLayout = isScrollable ? (AppBarLayout) endValues.view : (AppBarLayout) startValues.view;
            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();

            // A bar that only becomes scrollable animates in from fully collapsed, and one that
            // stops being scrollable animates toward collapsed; with a range of 200 the missing
            // side becomes -200.
            if (isScrollable) {
                if (!wasScrollable) {
                    startOffset = -appBarLayout.getTotalScrollRange();
                }
            } else {
                endOffset = -appBarLayout.getTotalScrollRange();
            }

            if (wasScrollable) {
                // Restores the captured start state without animation so the offset animator
                // begins from what was shown before the change.
                appBarLayout.setExpanded(startExpanded, false);
            }
            // Equal offsets leave the animator null, so the framework runs no animation for this
            // view.
            if (startOffset != endOffset) {
                offsetAnimator = ValueAnimator.ofInt(startOffset, endOffset);
                offsetAnimator.addUpdateListener(new AppBarOffsetAnimatorListener(behavior, appBarLayout));
                offsetAnimator.addListener(new AnimationUtils.CommonAnimatorListener() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        // Snaps the layout to the end scene's expanded state once the offset has
                        // reached its target.
                        appBarLayout.setExpanded(endExpanded, false);
                    }
                });
            }
        }

        return offsetAnimator;
    }
}
