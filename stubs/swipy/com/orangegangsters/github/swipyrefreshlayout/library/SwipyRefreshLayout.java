/*
 * Stand-in for SwipyRefreshLayout (com.orangegangsters:swipy), which no registry serves: a pull to
 * refresh layout that reports the edge it was pulled from. It hands the work to AndroidX's
 * SwipeRefreshLayout for a pull at the top; a fling past the bottom of a content that cannot
 * scroll further reports BOTTOM.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipyRefreshLayout extends SwipeRefreshLayout {

    /** Hears a refresh and the edge it was pulled from. */
    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private OnRefreshListener listener;
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.BOTH;
    private float downY;

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(listener == null ? null
                : () -> listener.onRefresh(SwipyRefreshLayoutDirection.TOP));
    }

    public SwipyRefreshLayoutDirection getDirection() {
        return direction;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
        setEnabled(direction != SwipyRefreshLayoutDirection.BOTTOM);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // An upward pull of a quarter of the height at the bottom end of the content.
                boolean pulledUp = downY - event.getY() > getHeight() / 4f;
                View child = getChildCount() > 0 ? getChildAt(0) : null;
                if (pulledUp && listener != null && child != null && !child.canScrollVertically(1)
                        && direction != SwipyRefreshLayoutDirection.TOP && !isRefreshing()) {
                    setRefreshing(true);
                    listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
