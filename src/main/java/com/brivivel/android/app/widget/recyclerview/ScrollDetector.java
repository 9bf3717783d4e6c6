/*
 * Feeds touch events to a GestureDetector whose listener accepts only scrolls that are more
 * vertical than horizontal. It also runs an optional action each time a gesture starts with
 * ACTION_DOWN, and the parent scroll views use its result as an extra condition for intercepting
 * touches.
 */
package com.brivivel.android.app.widget.recyclerview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brivivel.android.app.utils.actions.Action0;

public class ScrollDetector {
    private final GestureDetector gestureDetector;

    public static class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener {

        // Accepts a scroll only when it is more vertical than horizontal.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // E.g. distanceX 3 and distanceY 10 gives true, while equal distances give false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    private Action0 onScrollStartAction;

    public ScrollDetector(Context context) {
        gestureDetector = new GestureDetector(context, new VerticalScrollListener());
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // The action runs before the gesture detector sees the down event; the result for that
        // event comes from SimpleOnGestureListener's default onDown, which returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            notifyScrollStarted();
        }
        return gestureDetector.onTouchEvent(event);
    }

    public void setOnScrollStartAction(Action0 onScrollStartAction) {
        this.onScrollStartAction = onScrollStartAction;
    }

    private void notifyScrollStarted() {
        if (onScrollStartAction != null) {
            onScrollStartAction.call();
        }
    }
}
