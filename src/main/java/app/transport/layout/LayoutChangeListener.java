/*
 * Relays a view's size changes to its LayoutManager's layout call and ignores layout passes that
 * only move the view.
 */
package app.transport.layout;

import android.view.View;

import fm.lanvozo.android.LayoutManager;

/**
 * Lays a layout manager's views out again when its container changes size.
 */
public class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final LayoutManager layoutManager;

    public LayoutChangeListener(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only width and height are compared, not position. For example, moving from left 0 and
        // right 100 to left 50 and right 150 keeps the width at 100 and triggers nothing.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            layoutManager.layout();
        }
    }
}
