/*
 * Wraps an icon drawable and overlays a count badge (a CounterDrawable) plus an optional
 * notification mark. setBounds enlarges the wrapper's own bounds so a badge poking diagonally out
 * of the icon's corner still fits, while the wrapped icon keeps the requested rectangle. draw
 * paints the icon, then translates the canvas separately for the mark and the badge.
 * copyWithDrawable passes the same badge and mark instances to the new wrapper, so a value set
 * through either wrapper shows in both.
 */
package com.brivivel.android.app.widget.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.brivivel.android.app.R;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;

@SuppressLint("RestrictedApi")
public class CounterDrawableWrapper extends DrawableWrapperCompat implements TintAwareDrawable {

    private static final float COUNTER_INTERSECTION_RATIO = 0.2f;

    private final CounterDrawable counterDrawable;
    private final Drawable notificationDrawable;
    private boolean showNotification;

    /**
     * Loads the mark and the NotificationCounter style, tints the mark with the badge background
     * color and sizes it to its intrinsic size.
     */
    public CounterDrawableWrapper(Drawable wrapped, Context context) {
        this(wrapped, new CounterDrawable(), context.getDrawable(R.drawable.ic_notification_mark));
        CounterConfig config = CounterConfig.create(context, R.style.NotificationCounter);
        counterDrawable.updateConfig(config);
        notificationDrawable.setTint(config.backgroundColor());
        notificationDrawable.setBounds(0, 0, notificationDrawable.getIntrinsicWidth(), notificationDrawable.getIntrinsicHeight());
    }

    /**
     * This is how far the wrapper must extend from the icon's top-left corner. It takes half the
     * icon side plus 0.8 of the badge size, projects that onto one axis by dividing by √2, and
     * adds half the side again. Example: icon 24 and badge 20 give (12 + 16) / 1.414 + 12 ≈ 31.8,
     * truncated to 31.
     */
    private int calculateSize(float minBoundsSize) {
        double hypotenuse = (minBoundsSize / 2f
                + counterDrawable.getConfig().size()
                * 0.8f) / Math.sqrt(2d)
                + minBoundsSize / 2f;
        return (int) hypotenuse;
    }

    @SuppressWarnings("RedundantMethodOverride")
    @Override
    public void onBoundsChange(Rect bounds) {
        // do nothing. don't propagate bounds change to wrapped drawable
    }

    public CounterDrawableWrapper copyWithDrawable(Drawable wrapped) {
        return new CounterDrawableWrapper(wrapped, counterDrawable, notificationDrawable);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int saveCountNotification = canvas.save();
        if (showNotification) {
            // Centers the mark horizontally on the icon's right edge, and dy cancels the icon's
            // top offset.
            float dx = getDrawable().getBounds().right - notificationDrawable.getBounds().width() * 0.5f;
            float dy = -getDrawable().getBounds().top;
            canvas.translate(dx, dy);
            notificationDrawable.draw(canvas);
            canvas.restoreToCount(saveCountNotification);
        }

        int saveCount = canvas.save();
        // Aligns the badge's right edge with the wrapper's right edge, and dy lifts it by the
        // extra height setBounds added, so it sits above the icon.
        float dx = getBounds().right - counterDrawable.getBounds().width();
        float dy = -(getBounds().height() - getDrawable().getBounds().height());
        canvas.translate(dx, dy);
        counterDrawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public void showNotificationMark(boolean show) {
        this.showNotification = show;
        invalidateSelf();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int drawableWidth = Math.abs(right - left);
        int drawableHeight = Math.abs(bottom - top);
        int minSize = Math.min(drawableWidth, drawableHeight);
        int destWrapper = calculateSize(minSize);
        // Each dimension grows to at least calculateSize but never shrinks below the icon.
        // Example: a 24x24 icon with a size-20 badge gets 31x31 wrapper bounds while the icon
        // stays 24x24.
        super.setBounds(left, top, left + Math.max(destWrapper, drawableWidth), top + Math.max(destWrapper, drawableHeight));
        getDrawable().setBounds(left, top, right, bottom);
    }

    public void setCounterValue(int counterValue) {
        // The badge is painted inside this wrapper's draw, so the redraw is requested on the
        // wrapper.
        counterDrawable.setValue(counterValue);
        invalidateSelf();
    }

    private CounterDrawableWrapper(Drawable wrapped, CounterDrawable counterDrawable, Drawable notificationDrawable) {
        super(wrapped);
        this.counterDrawable = counterDrawable;
        this.notificationDrawable = notificationDrawable;
    }
}
