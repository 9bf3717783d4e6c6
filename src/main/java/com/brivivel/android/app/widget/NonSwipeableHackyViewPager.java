package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The non-swipeable pager for zoomable photo pages, which also survives the pointer index errors
 * that pinch gestures inside the pages can raise in the pager's touch handling.
 */
public class NonSwipeableHackyViewPager extends NonSwipeableViewPager {

    public NonSwipeableHackyViewPager(Context context) {
        super(context);
    }

    public NonSwipeableHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
