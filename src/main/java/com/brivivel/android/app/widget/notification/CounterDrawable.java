/*
 * Draws a rounded pill holding a centered count, and draws nothing while the count is zero or
 * negative. Its state is a CounterConfig plus an integer value. Every change to either runs three
 * steps in order: applyConfig refreshes the paints and the intrinsic size, updateBounds grows the
 * bounds to at least that size, and invalidateSelf asks for a redraw. Owners set a value or
 * config, then translate the canvas to where the badge belongs before calling draw.
 */
package com.brivivel.android.app.widget.notification;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class CounterDrawable extends Drawable {

    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint;

    private final Rect textBounds;
    /**
     * Mirrors getBounds after every updateBounds and is the rectangle the rounded background
     * fills.
     */
    private final RectF backgroundBounds;

    private int value;

    private int defaultHeight;
    private int defaultWidth;

    private CounterConfig config;

    public CounterDrawable() {
        backgroundPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        textBounds = new Rect();
        backgroundBounds = new RectF();

        // Starts with zero size, text size and limit, so the intrinsic size is 0x0 until
        // updateConfig is called. With limit 0, any positive value reads "0+".
        config = CounterConfig.builder()
                .limit(0)
                .textSize(0f)
                .backgroundColor(Color.GRAY)
                .textColor(Color.WHITE)
                .size(0)
                .build();

        applyConfig();
    }

    public CounterConfig getConfig() {
        return config;
    }

    /**
     * Intrinsic height is the configured size. Intrinsic width is the text width plus one text
     * size of padding, never less than the height, so short text gives a circle and longer text a
     * wider pill. Example: size 20, text size 11, "9+" measuring 14 gives max(20, 25) = 25. This
     * must rerun whenever the value changes, because the text depends on it.
     */
    private void applyConfig() {
        backgroundPaint.setColor(config.backgroundColor());

        textPaint.setTextSize(config.textSize());
        textPaint.setColor(config.textColor());

        defaultHeight = config.size();

        int intrinsicHeight = config.size();
        float textWidth = textPaint.measureText(getText());
        // adding 1 text char space
        int intrinsicWidth = (int) (textWidth + config.textSize());

        defaultWidth = Math.max(intrinsicHeight, intrinsicWidth);
    }

    private void drawNumber(Canvas canvas) {
        String text = getText();

        // use bounds for measuring
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // align text horizontal and vertical in bound center
        float x = getBounds().left + (getBounds().width() - textPaint.measureText(text)) / 2f;
        float textHeight = (float) textBounds.height() / 2f;
        float y = getBounds().top + (float) getBounds().height() / 2f + textHeight - 1f; //-1f for fix 1px offset from top

        canvas.drawText(text, x, y, textPaint);
    }

    private String getText() {
        // Zero or negative values give an empty string, values above the limit give "limit+", and
        // anything else gives the number. With limit 9: 0 gives "", 7 gives "7", 10 gives "9+".
        return value > 0 ? value > config.limit() ? (config.limit() + "+") : Integer.toString(value) : "";
    }

    /**
     * Keeps left and top and takes the absolute extent of the request, grown to at least the
     * intrinsic size; right and bottom are then recomputed. A 10x10 request with intrinsic 25x20
     * becomes 25x20.
     */
    private void updateBounds(int left, int top, int right, int bottom) {
        int height = Math.abs(top - bottom);
        int width = Math.abs(left - right);

        height = Math.max(height, defaultHeight);
        width = Math.max(width, defaultWidth);

        super.setBounds(left, top, left + width, top + height);
        backgroundBounds.set(getBounds());
    }

    @Override
    public void draw(Canvas canvas) {
        // Half the shorter side as radius turns both ends into full semicircles.
        int radius = Math.min(getBounds().width(), getBounds().height()) / 2;

        if (value > 0) {
            canvas.drawRoundRect(backgroundBounds, radius, radius, backgroundPaint);
            drawNumber(canvas);
        }
    }

    /**
     * Alpha and color filters are ignored; colors come only from the config.
     */
    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return defaultWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return defaultHeight;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        updateBounds(left, top, right, bottom);
    }

    /**
     * Bounds are reset to size by size from the current corner, then widened by updateBounds to
     * fit the new text width.
     */
    public void setValue(int value) {
        this.value = value;
        applyConfig();
        updateBounds(getBounds().left,
                getBounds().top,
                getBounds().left + config.size(),
                getBounds().top + config.size());
        invalidateSelf();
    }

    public void updateConfig(CounterConfig config) {
        this.config = config;
        applyConfig();
        updateBounds(getBounds().left,
                getBounds().top,
                getBounds().left + config.size(),
                getBounds().top + config.size());
        invalidateSelf();
    }
}
