/*
 * Fades a view in or out as its AppBarLayout dependency collapses. Each time the app bar moves,
 * its scroll amount is compared with half of its total scroll range. An atomic flag that holds the
 * current visibility makes sure each fade starts only when the state changes.
 */
package com.brivivel.android.app.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.brivivel.android.app.utils.AnimationUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Allows to set view as anchor to AppBarLayout.
 * If the AppBarLayout is scrolled by at least half of its total scroll range then
 * the follower is hidden, otherwise it's shown.
 */
public class AppBarAnchorBehavior extends CoordinatorLayout.Behavior {

    private final AtomicBoolean isVisible = new AtomicBoolean(true);

    public AppBarAnchorBehavior() {
    }

    public AppBarAnchorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        final AppBarLayout appBarLayout = (AppBarLayout) dependency;
        int verticalOffset = -appBarLayout.getTop();
        int scrollRange = appBarLayout.getTotalScrollRange();
        // Uses integer division: with a 200px range the switch is at 100px, so a top of -99 shows
        // the view and a top of -100 hides it.
        int mostlyScrolledRange = scrollRange / 2; // half

        if (verticalOffset < mostlyScrolledRange) {
            // compareAndSet starts the fade only when the flag actually flips, not on every offset
            // change.
            if (isVisible.compareAndSet(false, true)) {
                AnimationUtils.fadeIn(child).start();
            }
        } else {
            if (isVisible.compareAndSet(true, false)) {
                AnimationUtils.fadeOut(child).start();
            }
        }

        return true;
    }
}
