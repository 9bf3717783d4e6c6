/*
 * Extends the fling-stopping app bar behavior with a replaceable callback. The callback runs after
 * every nested scroll step and every dependent view change, so outside code can update a title as
 * the bar moves. updateTitleAnimator swaps the callback on the behavior attached to a given app
 * bar, and null restores a no-op. Nested scrolls are accepted on any axis, so the callback keeps
 * firing.
 */
package com.brivivel.android.app.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behavior that notifies a {@link TitleAnimator} whenever the app bar
 * is scrolled or its dependent view changes.
 */
public class AnimatableAppBarBehavior extends FixAppBarLayoutBehavior {
    public interface TitleAnimator {
        boolean onUpdate();
    }
    
    private TitleAnimator titleAnimator = defaultTitleAnimator();

    public AnimatableAppBarBehavior() {
        super();
    }

    public AnimatableAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TitleAnimator defaultTitleAnimator() {
        // The no-op callback lets onUpdate be called without a null check.
        return () -> true;
    }

    public static void updateTitleAnimator(AppBarLayout appBarLayout, TitleAnimator animator) {
        // The app bar's layout params must carry this behavior, or the cast fails.
        AnimatableAppBarBehavior behavior = (AnimatableAppBarBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (animator == null) {
            behavior.titleAnimator = behavior.defaultTitleAnimator();
        } else {
            behavior.titleAnimator = animator;
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        // The boolean returned by onUpdate is ignored here and in onNestedScroll.
        titleAnimator.onUpdate();
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        titleAnimator.onUpdate();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Super is still called, but its result is discarded so that this behavior receives every
        // nested scroll.
        super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        return true;
    }

}
