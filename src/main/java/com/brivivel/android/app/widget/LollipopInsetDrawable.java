/*
 * An InsetDrawable whose draw, below API 23 only, copies the wrapped drawable's bounds into a
 * reused Rect and returns without drawing if either side is zero or negative. Otherwise drawing is
 * left to InsetDrawable as usual.
 */
package com.brivivel.android.app.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;

/**
 * InsetDrawable that skips drawing when the wrapped drawable has empty bounds before API 23.
 */
public class LollipopInsetDrawable extends InsetDrawable {

    /**
     * Reused on every draw to avoid allocating a Rect per frame.
     */
    private final Rect tmpBounds = new Rect();

    public LollipopInsetDrawable(Drawable drawable, int inset) {
        super(drawable, inset);
    }

    public LollipopInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @Override
    public void draw(Canvas canvas) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Drawable d = getDrawable();
            if(d != null) {
                d.copyBounds(tmpBounds);
                // Example: bounds 0 px wide, or a right edge left of the left edge, end the draw
                // here.
                if(tmpBounds.width() <= 0 || tmpBounds.height() <= 0) {
                    return;
                }
            }
        }
        super.draw(canvas);
    }
}
