/*
 * Draws a horizontal pill-shaped bar. The full width is painted in the background colour, then a
 * left part sized by a percentage in the foreground colour, both with a corner radius of half the
 * height. Colours come from XML attributes, falling back to the field defaults. setProgress stores
 * the value and invalidates to trigger a redraw.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.brivivel.android.app.R;

/**
 * A simple progress bar view.
 */
public class SimpleProgressBar extends View {
    private final Paint mPaint;

    /**
     * One rectangle is reused for both passes. Its left and top stay 0, and only right and bottom
     * are updated.
     */
    private final RectF mRect;

    @ColorInt
    private int mFgColor = 0xff7bc700;

    @ColorInt
    private int mBgColor = 0xffe6e6e6;

    /**
     * Read as a percentage of the width. On a 200 px bar, 25 fills 50 px.
     */
    private int progress = 0;

    public SimpleProgressBar(Context context) {
        this(context, null);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mRect = new RectF();

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleProgressBar);

            // The hard-coded defaults apply when an attribute is absent.
            mFgColor = a.getColor(R.styleable.SimpleProgressBar_simpleProgressForegroundColor, mFgColor);
            mBgColor = a.getColor(R.styleable.SimpleProgressBar_simpleProgressBackgroundColor, mBgColor);

            // The layout editor shows the bar half filled.
            if (isInEditMode()) {
                progress = 50;
            }

            a.recycle();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final float height = getHeight();

        mRect.bottom = height;
        mRect.right = getWidth();

        // bg
        mPaint.setColor(mBgColor);
        // A radius of half the height rounds the ends fully. A 20 px tall bar gets a radius of 10.
        canvas.drawRoundRect(mRect, height/2, height/2, mPaint);

        // fg
        mRect.right = (progress * getWidth()) / 100f;
        mPaint.setColor(mFgColor);
        canvas.drawRoundRect(mRect, height/2, height/2, mPaint);
    }

    @SuppressWarnings("unused")
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
