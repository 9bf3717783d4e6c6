/*
 * Places a scrolling view under the AppBarLayout as its superclass does, and also pads its bottom
 * by the visible height of a bottom bar. Any sibling whose behavior is a BottomBarBehavior counts
 * as a bar and becomes a dependency. On each bar change and on layout, updateBottomPadding sets
 * the padding to the view's first-seen bottom padding plus the distance from the bar's top to the
 * parent's bottom, remeasuring the view if it has already been laid out.
 */
package com.brivivel.android.app.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * check for visible view and adjust bottom padding
 */
public class ScrollingBottomTopBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * -1 means not captured yet; the first layout stores the child's own padding, so each update
     * starts from it rather than adding bar heights on top of earlier ones.
     */
    private int initialBottomPadding = -1;

    public ScrollingBottomTopBehavior() {
        super();
    }

    public ScrollingBottomTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency) || isBottomBar(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (isBottomBar(dependency)) {
            updateBottomPadding(parent, child, dependency);
            // Returns false because only padding changed, not the child's position.
            return false;
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (initialBottomPadding == -1) {
            initialBottomPadding = child.getPaddingBottom();
        }
        // Find the last bottom bar
        int childCount = parent.getChildCount();
        // Scanning from the end means that with several bars the last child in the parent wins.
        for (int i = childCount - 1; i >= 0; i--) {
            View dependency = parent.getChildAt(i);
            if (isBottomBar(dependency)) {
                updateBottomPadding(parent, child, dependency);
                break;
            }
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    private void updateBottomPadding(CoordinatorLayout parent, View child, View bottomBarView){
        int bottomPadding = initialBottomPadding;
        // Only a VISIBLE bar adds height; INVISIBLE and GONE bars leave just the initial padding.
        if (bottomBarView.getVisibility() == View.VISIBLE) {
            bottomPadding += calculateBottomBarHeight(parent, bottomBarView);
        }
        // Skipping unchanged padding avoids a padding update and remeasure on every dependency
        // callback.
        if (child.getPaddingBottom() != bottomPadding) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), bottomPadding);
            // Remeasures at the current width and at most the parent's height so the measured size
            // reflects the new padding.
            if (child.isLaidOut()) {
                child.measure(
                        View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.AT_MOST));
            }
        }
    }

    private int calculateBottomBarHeight(CoordinatorLayout parent, View bottomBarView) {
        // With a 1920px parent and the bar's top at 1800 the result is 120; a bar pushed half off
        // screen, top at 1860, gives 60. A CardView also loses its top padding, e.g. 8px turns 120
        // into 112.
        int result = parent.getMeasuredHeight() - bottomBarView.getTop();
        if (bottomBarView instanceof CardView) {
            result -= bottomBarView.getPaddingTop();
        }
        return result;
    }

    private boolean isBottomBar(View dependency) {
        // The cast means every view checked must carry CoordinatorLayout.LayoutParams.
        return ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior() instanceof BottomBarBehavior;
    }

}
