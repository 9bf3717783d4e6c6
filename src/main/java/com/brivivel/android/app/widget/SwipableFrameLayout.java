package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Answers canScrollVertically by asking only its first visible child, so callers querying this
 * layout get that child's scroll state; with no visible child it falls back to the FrameLayout's
 * own answer.
 */
public class SwipableFrameLayout extends FrameLayout {
    public SwipableFrameLayout(Context context) {
        super(context);
    }

    public SwipableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                return child.canScrollVertically(direction);
            }
        }
        return super.canScrollVertically(direction);
    }
}
