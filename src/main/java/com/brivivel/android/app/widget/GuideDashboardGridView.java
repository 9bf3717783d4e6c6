package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class GuideDashboardGridView extends GridView {
    public GuideDashboardGridView(Context context) {
        super(context);

        this.setVerticalScrollBarEnabled(false);
    }

    public GuideDashboardGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setVerticalScrollBarEnabled(false);
    }

    public GuideDashboardGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setVerticalScrollBarEnabled(false);
    }

    /**
     * Only down, up and cancel reach the grid, so taps still select items while move events are dropped
     * and the grid cannot scroll on its own.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return super.onTouchEvent(event);
            default:
                return false;
        }
    }
}
