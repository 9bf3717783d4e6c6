/*
 * Keeps four corner radii and a direction flag, and rebuilds one clip path from them and the
 * current bounds whenever a radius, the direction or the bounds change. draw then clips the
 * wrapped drawable to that path. The radius setters return this so calls can chain.
 */
package com.brivivel.android.app.utils;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

/**
 * Draws another drawable clipped to a rectangle whose four corners have radii of their own (a
 * chat bubble); start and end swap in a right-to-left layout.
 */
public class RoundedCornersDrawable extends DrawableWrapperCompat {

    private float topStart;
    private float topEnd;
    private float bottomEnd;
    private float bottomStart;
    private boolean rtl;
    /**
     * Reused across rebuilds and reset before each one, so corners from an earlier rebuild never
     * remain.
     */
    private final Path clip = new Path();

    private RoundedCornersDrawable(Drawable drawable) {
        super(drawable);
    }

    public static RoundedCornersDrawable wrap(Drawable drawable) {
        return new RoundedCornersDrawable(drawable);
    }

    /** A plain fill of the color. */
    public static RoundedCornersDrawable colorDrawable(int color) {
        return wrap(new ColorDrawable(color));
    }

    /** A fill of the color that ripples on touch. */
    public static RoundedCornersDrawable rippleDrawable(int color) {
        // The last ColorDrawable is the ripple's mask, which limits where the ripple shows.
        return wrap(new RippleDrawable(ColorStateList.valueOf(0x33000000), new ColorDrawable(color), new ColorDrawable(0xFF000000)));
    }

    public RoundedCornersDrawable setRadius(int radius) {
        topStart = topEnd = bottomEnd = bottomStart = radius;
        return invalidated();
    }

    public RoundedCornersDrawable setTopStartRadius(float radius) {
        topStart = radius;
        return invalidated();
    }

    public RoundedCornersDrawable setTopEndRadius(float radius) {
        topEnd = radius;
        return invalidated();
    }

    public RoundedCornersDrawable setBottomEndRadius(float radius) {
        bottomEnd = radius;
        return invalidated();
    }

    public RoundedCornersDrawable setBottomStartRadius(float radius) {
        bottomStart = radius;
        return invalidated();
    }

    public boolean isRtL() {
        return rtl;
    }

    public void setRtL(boolean rtl) {
        this.rtl = rtl;
        invalidated();
    }

    /**
     * Before the drawable has bounds, getBounds is empty and the path covers nothing.
     * onBoundsChange rebuilds it when real bounds arrive, so setters may safely be called first.
     */
    private RoundedCornersDrawable invalidated() {
        updatePath(getBounds());
        invalidateSelf();
        return this;
    }

    private void updatePath(Rect bounds) {
        // addRoundRect takes x,y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. In right-to-left mode start maps to the right, e.g.
        // setTopStartRadius(12) with rtl true rounds the top-right corner by 12.
        final float left = rtl ? topEnd : topStart;
        final float right = rtl ? topStart : topEnd;
        final float bottomRight = rtl ? bottomStart : bottomEnd;
        final float bottomLeft = rtl ? bottomEnd : bottomStart;
        clip.reset();
        clip.addRoundRect(new RectF(bounds),
                new float[]{left, left, right, right, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePath(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Restoring to the saved count removes the clip after drawing, so it doesn't affect
        // whatever is drawn next on the canvas.
        final int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
