/*
 * Wraps another drawable and erases an arc-shaped area from its bottom. The arc lies on an oval as
 * wide as twice the radius. Its sweep angle is recomputed whenever the bounds or the radius
 * change, so draw() only builds the path. A radius multiplier of 0.01 or less draws the wrapped
 * drawable unchanged.
 */
package com.brivivel.android.app.utils;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/**
 * The class to draw a view with a concave on the bottom
 */
@SuppressLint("RestrictedApi")
public class BottomCurveDrawable extends DrawableWrapperCompat {
    private float radiusMultiplier = 1f;
    private float radius;
    private float sweepAngle;
    private final Path path = new Path();
    private final RectF ovalRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BottomCurveDrawable(Drawable drawable) {
        super(drawable);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setColor(Color.WHITE);
    }

    private void calculateSweepAngle() {
        // central angle of a chord as wide as the bounds (law of cosines)
        sweepAngle = (float) Math.toDegrees(Math.acos(1 - Math.pow(getBounds().width() , 2) / (2 * Math.pow(radius, 2))));
    }

    @Override
    public void draw(Canvas canvas) {
        if(radiusMultiplier > 0.01) {
            // reset the path
            path.reset();

            final Rect bounds = getBounds();

            final float diameter = radius * 2;

            // set rectangle bounds
            ovalRect.left = (bounds.width() - diameter) / 2;
            // The multiplier scales the oval's height: 1 gives a circle, and smaller values
            // flatten it toward the bottom edge.
            ovalRect.top = bounds.height() - diameter * radiusMultiplier;
            ovalRect.right = bounds.width() + (diameter - bounds.width()) / 2;
            // The oval ends one pixel above the bottom, and the closing lines run one pixel below
            // it, so the erased area covers the last rows.
            ovalRect.bottom = bounds.height() - 1;

            // draw the arc
            path.arcTo(ovalRect, (180 - sweepAngle) / 2, sweepAngle, true);

            // close the path
            path.lineTo(bounds.left, bounds.bottom + 1);
            path.lineTo(bounds.right, bounds.bottom + 1);
            path.close();

            // Drawing in a separate layer makes DST_OUT clear only the wrapped drawable's pixels,
            // not whatever the canvas already held beneath it.
            int sc = canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, null, Canvas.ALL_SAVE_FLAG);

            super.draw(canvas);

            // erase the concave
            canvas.drawPath(path, paint);

            canvas.restoreToCount(sc);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        calculateSweepAngle();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

        calculateSweepAngle();
    }

    public void setRadius(float radius) {
        this.radius = radius;

        calculateSweepAngle();

        invalidateSelf();
    }

    public void setRadiusMultiplier(float radiusMultiplier) {
        if (radiusMultiplier < 0 && radiusMultiplier > 1) {
            throw new IllegalArgumentException("Parameter value should be inside a range [0;1]");
        }

        this.radiusMultiplier = radiusMultiplier;

        invalidateSelf();
    }
}
