/*
 * Reports collapse progress to children of a CollapsingToolbarLayout while it sits inside an
 * AppBarLayout. Each app bar offset change becomes a factor from 0 (expanded) to 1 (collapsed).
 * The factor goes to every direct child that implements CollapseListener and has collapse mode
 * off. The offset listener is added on attach and removed on detach.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * -1 is the initial value, so the first offset received is not skipped as a duplicate.
         */
        public int lastOffset = -1;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Skips repeated offsets so children are not re-notified and re-laid out for nothing.
            if (lastOffset == verticalOffset) {
                return;
            }
            lastOffset = verticalOffset;
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                LayoutParams childLp = (LayoutParams) child.getLayoutParams();
                if (childLp.getCollapseMode() == LayoutParams.COLLAPSE_MODE_OFF && child instanceof CollapseListener) {
                    CollapseListener listener = (CollapseListener) child;
                    // verticalOffset is 0 when expanded and grows negative while collapsing, e.g.
                    // -150 with a range of 300 gives 0.5; a zero range yields 0.
                    float trackingHeight = (float) -verticalOffset;
                    float totalHeight = (float) appBarLayout.getTotalScrollRange();
                    listener.onCollapseFactorUpdate(totalHeight > 0f ? trackingHeight / totalHeight : 0f);
                    // Requests layout so the child can resize for the new factor.
                    child.requestLayout();
                }
            }
        }
    }

    public interface CollapseListener {
        void onCollapseFactorUpdate(float factor);
    }

    private AppBarOffsetListener appBarOffsetListener;

    public CustomCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof AppBarLayout) {
            if (appBarOffsetListener == null) {
                appBarOffsetListener = new AppBarOffsetListener();
            }
            // Resets the last offset so the first offset after a re-attach is delivered again.
            appBarOffsetListener.lastOffset = -1;
            ((AppBarLayout) getParent()).addOnOffsetChangedListener(appBarOffsetListener);
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (appBarOffsetListener != null && getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).removeOnOffsetChangedListener(appBarOffsetListener);
        }
    }
}
