/*
 * Forwards the platform's scroll callback to one optional listener, so callers can follow
 * horizontal scrolling without subclassing.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalScrollView extends android.widget.HorizontalScrollView {

    private OnScrollChangeListener scrollChangedListener;

    /**
     * Arguments follow onScrollChanged: the new x and y come first, then the previous ones, and v
     * is this view.
     */
    public interface OnScrollChangeListener {

        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public HorizontalScrollView(Context context) {
        super(context);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The superclass has already handled the change; with no listener set, nothing else
        // happens.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setScrollChangedListener(OnScrollChangeListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }
}
