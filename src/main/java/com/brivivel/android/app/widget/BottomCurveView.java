package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A header background whose bottom edge bulges down in an arc. The arc has the given radius and is
 * scaled by the curve factor: 1 draws it whole, 0 leaves a straight edge (the header collapsed).
 */
public class BottomCurveView extends View {

    private final Path clip = new Path();
    private float curveRadius;
    private float curveFactor = 1f;

    public BottomCurveView(Context context) {
        this(context, null);
    }

    public BottomCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurveRadius(float curveRadius) {
        this.curveRadius = curveRadius;
        invalidate();
    }

    public void updateCurveFactor(float curveFactor) {
        this.curveFactor = curveFactor;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        if (curveRadius <= 0 || width <= 0) {
            super.draw(canvas);
            return;
        }
        // The arc's depth at the middle, for a circle of curveRadius spanning the view's width.
        double halfWidth = width / 2.0;
        float depth = (float) (curveRadius - Math.sqrt(Math.max(0, curveRadius * curveRadius - halfWidth * halfWidth)));
        depth = Math.min(depth, height) * curveFactor;
        clip.reset();
        clip.moveTo(0, 0);
        clip.lineTo(width, 0);
        clip.lineTo(width, height - depth);
        clip.quadTo(width / 2f, height + depth, 0, height - depth);
        clip.close();
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
