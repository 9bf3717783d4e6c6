/*
 * Pins the view to the bottom of the CoordinatorLayout while keeping BarBehavior's matching of the
 * app bar's elevation.
 */
package com.brivivel.android.app.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomBarBehavior extends BarBehavior {
    
    public BottomBarBehavior() {
        super();
    }

    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * OR-ing in BOTTOM keeps any horizontal gravity already set, so START becomes START|BOTTOM,
     * before the parent class lays the child out.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).gravity |= Gravity.BOTTOM;
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
