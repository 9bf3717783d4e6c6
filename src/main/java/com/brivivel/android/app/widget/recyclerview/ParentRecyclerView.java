/*
 * Makes a RecyclerView take over a touch stream only when its own logic and an optional
 * ScrollDetector both agree. makeNestedScrollResponsive installs a detector that also runs a
 * RecyclerScrollStartAction on this list whenever a gesture begins.
 */
package com.brivivel.android.app.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.internal.ui.common.widget.recycler.RecyclerScrollStartAction;

/**
 * RecyclerView that intercepts touch events only when its ScrollDetector, if set, accepts them too.
 */
public class ParentRecyclerView extends RecyclerView {

    /**
     * When null, interception follows RecyclerView alone.
     */
    private ScrollDetector scrollDetector;

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void makeNestedScrollResponsive() {
        // Replaces any detector set earlier; its start action receives this list and runs on each
        // ACTION_DOWN passed to onInterceptTouchEvent.
        ScrollDetector detector = new ScrollDetector(getContext());
        detector.setOnScrollStartAction(new RecyclerScrollStartAction(this));
        setScrollDetector(detector);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector sees every event, and super runs first in the && so the RecyclerView's own
        // touch tracking stays current even when the detector refuses.
        boolean interceptTested = scrollDetector == null || scrollDetector.handleTouchEvent(ev);
        return super.onInterceptTouchEvent(ev) && interceptTested;
    }

    public void setScrollDetector(ScrollDetector scrollDetector) {
        this.scrollDetector = scrollDetector;
    }
}
