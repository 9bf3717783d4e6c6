/*
 * Keeps a view at the same elevation as the AppBarLayout it depends on, copying the app bar's
 * elevation whenever the bar changes or is removed. An app bar with zero elevation is treated as
 * having the design_appbar_elevation dimension. At layout, a child that has no elevation also gets
 * that default.
 */
package com.brivivel.android.app.widget.behavior;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.brivivel.android.app.R;
import com.google.android.material.appbar.AppBarLayout;

public class BarBehavior extends CoordinatorLayout.Behavior {

    public BarBehavior() {
        super();
    }

    public BarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float getDefaultElevation(Resources res) {
        // The value comes back in whole pixels and is widened to float for
        // ViewCompat.setElevation.
        return res.getDimensionPixelSize(R.dimen.design_appbar_elevation);
    }

    private float getElevation(View dependency) {
        float elevation = ViewCompat.getElevation(dependency);

        // Only an exact 0 falls back to the default; any other value is copied as it is.
        if (elevation == 0.0f) {
            elevation = getDefaultElevation(dependency.getResources());
        }
        return elevation;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }
    
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        ViewCompat.setElevation(child, getElevation(dependency));
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        ViewCompat.setElevation(child, getElevation(dependency));
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Gives the child the default at layout while it has none, so it is raised even if no app
        // bar change has been reported yet.
        if (ViewCompat.getElevation(child) == 0.0f) {
            ViewCompat.setElevation(child, getDefaultElevation(child.getResources()));
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
