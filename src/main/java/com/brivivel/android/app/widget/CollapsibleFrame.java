/*
 * Finds the nearest AppBarLayout ancestor when attached and turns its scroll offset into a
 * collapse factor for the registered CollapseHelper. It also tells that helper after each measure
 * pass. The offset listener is added on attach and removed on detach, so the helper only hears
 * offsets while the frame is in a window; a helper set later starts getting factors from the next
 * offset change.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A header frame inside an app bar that tells its helper how far the bar has collapsed (0 open,
 * 1 collapsed) and when the frame has been measured.
 */
public class CollapsibleFrame extends FrameLayout {

    /** Moves the header's views as the bar collapses. */
    public interface CollapseHelper {
        void onCollapseFactorUpdate(float factor);

        void onFrameMeasured();
    }

    private CollapseHelper collapseHelper;
    private AppBarLayout appBar;

    /**
     * The offset is zero or negative as the bar scrolls up, so abs is taken; e.g. offset -150 with
     * a range of 300 gives 0.5. A range of zero (a bar that cannot scroll) sends nothing, which
     * also avoids dividing by zero, and Math.min caps the factor at 1.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetListener = (bar, verticalOffset) -> {
        final int range = bar.getTotalScrollRange();
        if (collapseHelper != null && range > 0) {
            collapseHelper.onCollapseFactorUpdate(Math.min(1f, Math.abs(verticalOffset) / (float) range));
        }
    };

    public CollapsibleFrame(Context context) {
        super(context);
    }

    public CollapsibleFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsibleFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCollapseHelper(CollapseHelper helper) {
        collapseHelper = helper;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Walks up the parents and stops at the first app bar; with none in the chain, no listener
        // is added and the helper gets no factors.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof AppBarLayout) {
                appBar = (AppBarLayout) parent;
                appBar.addOnOffsetChangedListener(offsetListener);
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (appBar != null) {
            // Removing the listener keeps the bar from holding and calling this frame after
            // detach; clearing the field makes a second detach do nothing.
            appBar.removeOnOffsetChangedListener(offsetListener);
            appBar = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapseHelper != null) {
            // Runs after super.onMeasure so the helper can read this frame's measured sizes.
            collapseHelper.onFrameMeasured();
        }
    }
}
