package com.brivivel.android.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A frame drawn under the system bars that tells a callback the insets the bars take, so the
 * screen inside can keep its content clear of them.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    /** Hears the insets of the system bars. */
    public interface OnInsetsCallback {
        void onInsetsChanged(Rect insets);
    }

    private final Rect insets = new Rect();
    private OnInsetsCallback onInsetsCallback;

    public ScrimInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, windowInsets) -> {
            final androidx.core.graphics.Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            insets.set(bars.left, bars.top, bars.right, bars.bottom);
            if (onInsetsCallback != null) {
                onInsetsCallback.onInsetsChanged(new Rect(insets));
            }
            return windowInsets;
        });
    }

    /** The callback hears the current insets at once, then every change. */
    public void setOnInsetsCallback(OnInsetsCallback callback) {
        onInsetsCallback = callback;
        if (callback != null) {
            callback.onInsetsChanged(new Rect(insets));
        }
    }

    /** Hands the callback to the activity's insets frame, if it has one; null removes it. */
    public static void applyInsetCallback(Activity activity, OnInsetsCallback callback) {
        final ScrimInsetsFrameLayout frame = find(activity.getWindow().getDecorView());
        if (frame != null) {
            frame.setOnInsetsCallback(callback);
        }
    }

    private static ScrimInsetsFrameLayout find(View view) {
        if (view instanceof ScrimInsetsFrameLayout) {
            return (ScrimInsetsFrameLayout) view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                final ScrimInsetsFrameLayout found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
