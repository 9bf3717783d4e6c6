/*
 * Extends the material AppBarLayout behavior so that a fling, which arrives as non-touch nested
 * scrolling, stops once the app bar is fully expanded or fully collapsed and cannot absorb more.
 * onNestedScroll lets the parent class move the bar first and then checks the new offset.
 * disableDragGestures separately prevents the bar from being dragged by touches on the bar itself.
 */
package com.brivivel.android.app.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Adds following changes to {@link com.google.android.material.appbar.AppBarLayout.Behavior}:
 *  - stops non-touch nested scrolling (fling) once the AppBarLayout reaches its top or bottom bound.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void disableDragGestures(AppBarLayout appBarLayout) {
        CoordinatorLayout.LayoutParams coordinatorLayoutParams =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

        CoordinatorLayout.Behavior behavior =
                coordinatorLayoutParams.getBehavior();
        // An app bar with any other behavior is left unchanged.
        if (behavior instanceof FixAppBarLayoutBehavior) {
            FixAppBarLayoutBehavior animatableAppBarBehavior =
                    (FixAppBarLayoutBehavior) behavior;

            animatableAppBarBehavior.setDragCallback(new DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return false;
                }
            });
        }
    }

    private void stopNestedScrollIfNeeded(int dyUnconsumed, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int curOffset = getTopAndBottomOffset();
            
            // An offset of 0 is fully expanded and -totalScrollRange is fully collapsed; for
            // example, with a 150px range, an offset of -150 and 20px of unconsumed downward
            // scroll, the fling is stopped.
            if ((dyUnconsumed < 0 && curOffset == 0) || (dyUnconsumed > 0 && curOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Super runs first, so the offset checked afterward already includes this step's movement.
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        stopNestedScrollIfNeeded(dyUnconsumed, abl, target, type);
    }
}
