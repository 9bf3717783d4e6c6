/*
 * A GradientDrawable filled with one color that draws a white text string centered over it. The
 * text size tracks the drawable size at 0.4 times it unless set explicitly. Every change of
 * letters or text size re-measures the string, so draw can center it from the cached width and
 * height.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

public class LettersAvatar extends GradientDrawable {
    private Paint mTextPaint;
    private String mLetters;
    private Rect mTextBounds;
    private float mTextWidth;
    private int mTextHeight;

    private static final int DEFAULT_SIZE = 20;

    private Resources mResources;

    public LettersAvatar(Context context) {
        this(context, 0xffff0000);
    }

    public LettersAvatar(Context context, int backgroundColor) {
        this(context, backgroundColor, "");
    }

    public LettersAvatar(Context context, int backgroundColor, String letters) {
        super();
        this.mLetters = letters;
        this.mResources = context.getResources();
        mTextBounds = new Rect();
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setColor(Color.WHITE);

        // Also sets the text to 8 px (20 times 0.4).
        setSize(DEFAULT_SIZE);

        setBackgroundColor(backgroundColor);
    }

    public void setBackgroundColor(int color) {
        setColor(color);
    }

    public void setBackgroundSize(int size) {
        setSize(size, size);
    }

    public void setSize(int size) {
        //Size
        setBackgroundSize(size);
        //Text size
        float newSize = size * 0.4f;
        // An unchanged size skips re-measuring and invalidation.
        if(mTextPaint.getTextSize() == newSize)
            return;
        mTextPaint.setTextSize(newSize);
        measureSelf();
    }

    public void setLetters(String letters) {
        mLetters = letters;
        measureSelf();
    }

    public void setTextSize(float size) {
        // The size is taken as sp when no unit is given.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextSize(int unit, float size) {
        float newSize = TypedValue.applyDimension(unit, size, mResources.getDisplayMetrics());
        if(mTextPaint.getTextSize() == newSize)
            return;
        mTextPaint.setTextSize(newSize);
        measureSelf();
    }

    private void measureSelf() {
        // mLetters must be non-null. An empty string measures to zero width and height.
        mTextPaint.getTextBounds(mLetters, 0, mLetters.length(), mTextBounds);
        mTextWidth = mTextPaint.measureText(mLetters);
        mTextHeight = mTextBounds.height();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The horizontal centre uses the advance width. The y value is a baseline, so adding half
        // the glyph height drops the text box to the middle. For example, 20×20 bounds with 6 px
        // wide, 6 px tall text give x=7 and y=13.
        float x = width / 2f - mTextWidth / 2f;
        float y = mTextHeight / 2f + height / 2f;
        canvas.drawText(mLetters, x, y, mTextPaint);
    }


}
