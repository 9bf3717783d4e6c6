/*
 * Wraps LinearLayoutManager with a flag that can block scrolling along its axis while leaving
 * layout unchanged.
 */
package com.brivivel.android.app.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be disabled.
 */
public class LinearLayoutManagerExtended extends LinearLayoutManager {
    /**
     * Starts true, so the manager acts like a plain LinearLayoutManager until scrolling is
     * disabled.
     */
    private boolean scrollingEnabled = true;

    public LinearLayoutManagerExtended(Context context) {
        super(context);
    }

    public LinearLayoutManagerExtended(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerExtended(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Each axis check needs both the base orientation and the flag, e.g. a vertical manager
        // with the flag false reports false for both axes.
        return super.canScrollHorizontally() && scrollingEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically() && scrollingEnabled;
    }

    /**
     * Takes effect the next time the RecyclerView asks whether it can scroll.
     */
    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

}
