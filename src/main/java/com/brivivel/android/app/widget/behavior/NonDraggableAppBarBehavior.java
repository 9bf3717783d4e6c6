/*
 * Makes an AppBarLayout that never follows touch drags on the bar itself, can collapse on a fling,
 * and halts fling-driven nested scrolling while the scrolled view's bottom lies above the
 * coordinator's bottom. Both constructors install a drag callback that always refuses. The static
 * setCollapseOnFling finds the behavior through the bar's layout params and sets the flag that
 * onNestedFling reads. The two nested-scroll hooks share isScrolledViewFitParent to choose between
 * passing the scroll to the superclass and stopping the target's non-touch scroll.
 */
package com.brivivel.android.app.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.ViewCompat;

/**
 * AppBarLayout behavior that can't be dragged and stops nested scrolling
 * while the scrolled view fits inside its parent.
 */
public class NonDraggableAppBarBehavior extends FixAppBarLayoutBehavior {

    /**
     * Read only by onNestedFling; false until setCollapseOnFling sets it.
     */
    private boolean collapseOnFling;

    public NonDraggableAppBarBehavior(){
        setDragCallback(new NonDraggableDragCallback());
    }

    public NonDraggableAppBarBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
        setDragCallback(new NonDraggableDragCallback());
    }

    /**
     * The layout params cast means the bar must sit in a CoordinatorLayout; if its behavior is of
     * another class, the flag is silently left alone.
     */
    public static void setCollapseOnFling(AppBarLayout appBar, boolean collapseOnFling) {
        CoordinatorLayout.Behavior behaviour = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if(behaviour instanceof NonDraggableAppBarBehavior) {
            ((NonDraggableAppBarBehavior) behaviour).collapseOnFling = collapseOnFling;
        }
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Only a positive vertical velocity collapses the bar and reports the fling as consumed,
        // so the superclass never sees it; zero or negative velocity falls through.
        if(collapseOnFling && velocityY > 0) {
            child.setExpanded(false);
            return true;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, final int dx, final int dy, int[] consumed, int type){
        // An upward scroll (negative dy) always reaches the superclass. Zero or positive dy
        // reaches it only when the target touches or passes the parent's bottom; otherwise the
        // target's non-touch nested scroll is stopped and consumed stays untouched.
        if(dy < 0 || !isScrolledViewFitParent(coordinatorLayout, target)){
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        } else {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, int type, int[] consumed) {
        // Mirrors onNestedPreScroll: a non-negative total vertical delta on a target that fits
        // stops the non-touch scroll instead of moving the bar.
        if(dyUnconsumed + dyConsumed >= 0 && isScrolledViewFitParent(coordinatorLayout, target)) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        } else {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
    }

    private boolean isScrolledViewFitParent(CoordinatorLayout parent, View child){
        // Strict comparison: in a 1920px parent, a bottom of 1800 fits, while a bottom of 1920
        // does not.
        return child.getBottom() < parent.getMeasuredHeight();
    }

    /**
     * Returning false for every bar means a drag never starts from touches on the AppBarLayout
     * itself.
     */
    public static class NonDraggableDragCallback extends AppBarLayout.Behavior.DragCallback{

        @Override
        public boolean canDrag(AppBarLayout appBarLayout) {
            return false;
        }
    }

}
