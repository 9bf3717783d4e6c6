/*
 * Makes a NestedScrollView take over a touch stream only when its own logic and an optional
 * ScrollDetector both agree.
 */
package com.brivivel.android.app.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that intercepts touch events only when its ScrollDetector, if set, accepts them too.
 */
public class ParentNestedScrollView extends NestedScrollView {

    /**
     * When null, interception follows NestedScrollView alone.
     */
    private ScrollDetector scrollDetector;

    public ParentNestedScrollView(Context context) {
        super(context);
    }

    public ParentNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector sees every event passed here, and super is called even when the detector
        // refuses because it stands first in the && and is always evaluated, which keeps the
        // scroll view's own touch tracking current.
        boolean interceptTested = scrollDetector == null || scrollDetector.handleTouchEvent(ev);
        return super.onInterceptTouchEvent(ev) && interceptTested;
    }


    public void setScrollDetector(ScrollDetector scrollDetector) {
        this.scrollDetector = scrollDetector;
    }
}
