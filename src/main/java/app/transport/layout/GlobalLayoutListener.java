package app.transport.layout;

import android.view.ViewTreeObserver;

import fm.lanvozo.android.LayoutManager;

/**
 * Lays a layout manager's views out again when a layout pass of the view tree finds its container at a new
 * size.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutManager layoutManager;

    public GlobalLayoutListener(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onGlobalLayout() {
        int width = layoutManager.container.getWidth();
        int height = layoutManager.container.getHeight();
        if (width > 0 && height > 0 && (width != layoutManager.layoutView.getLayoutParams().width || height != layoutManager.layoutView.getLayoutParams().height)) {
            layoutManager.layoutChildren();
        }
    }
}
