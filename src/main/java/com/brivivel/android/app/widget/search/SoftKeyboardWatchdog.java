/*
 * Detects the soft keyboard appearing and disappearing by watching the activity window's visible
 * frame height between global layouts. startWatching registers on the decor view's tree observer.
 * Each layout compares the new visible height with the one saved at the previous layout.
 * stopWatching unregisters and clears the saved height.
 */
package com.brivivel.android.app.widget.search;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatchdog implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Smallest height change, in pixels, treated as a keyboard. Smaller changes are ignored.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 250;
    /**
     * Visible frame height saved at the previous layout, not the decor view's height. Zero means
     * no baseline has been recorded yet.
     */
    private int activityRootViewHeight;
    private View activityRootView;
    private SoftKeyboardListener keyboardListener;
    private final Rect windowVisibleFrame = new Rect();

    public boolean isKeyboardVisible() {
        if (activityRootView == null) {
            return false; // is not watching keyboard
        }

        activityRootView.getWindowVisibleDisplayFrame(windowVisibleFrame);
        // True when the decor view is more than 250 pixels taller than the visible frame. The view
        // reference is kept after stopWatching, so this keeps answering.
        return (activityRootView.getHeight() > windowVisibleFrame.height() + MIN_KEYBOARD_HEIGHT);
    }

    @Override
    public void onGlobalLayout() {
        activityRootView.getWindowVisibleDisplayFrame(windowVisibleFrame);

        int frameHeight = windowVisibleFrame.height();
        // Example: saved 1800 and new 1100 gives 1800 > 1350, so onKeyboardShown is called. A
        // later 1800 against the saved 1100 gives onKeyboardHidden. The first layout after
        // starting only stores the baseline.
        if (activityRootViewHeight != 0 && keyboardListener != null) {
            if (activityRootViewHeight > frameHeight + MIN_KEYBOARD_HEIGHT) { // visible frame shrank: keyboard appeared
                keyboardListener.onKeyboardShown();
            } else if (activityRootViewHeight + MIN_KEYBOARD_HEIGHT < frameHeight) { // visible frame grew: keyboard disappeared
                keyboardListener.onKeyboardHidden();
            }
        }
        activityRootViewHeight = frameHeight;
    }

    public void startWatching(Activity activity, SoftKeyboardListener listener) {
        activityRootView = activity.getWindow().getDecorView();
        keyboardListener = listener;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void stopWatching() {
        keyboardListener = null;
        if (activityRootView != null) {
            activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // Reset so the next startWatching records a fresh baseline before it reports anything.
        activityRootViewHeight = 0;
    }

    public interface SoftKeyboardListener {

        void onKeyboardHidden();

        void onKeyboardShown();
    }
}
