/*
 * Draws a vertical stack of overlapping colored circles, one per color, each with a white outline
 * and a faint dark rim. The constructor sets dp defaults that XML attributes may override, and it
 * fills random colors in the layout editor. onMeasure sizes the view from the circle count and
 * widens the overlap when the parent limits the height. onDraw steps the circles down by the same
 * amount.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.brivivel.android.app.R;

import java.util.Random;

/**
 * View representing circles stack with specified colors.
 */
public class TracksCirclesView extends View {
    private int[] mTrackColors;

    private Paint mPaint;
    private float mCircleSize;
    private float mCircleOverlap;
    private float mOutlineStrokeWidth;
    private float mBorderStrokeWidth;

    public TracksCirclesView(final Context context) {
        this(context, null);
    }

    public TracksCirclesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        mTrackColors = new int[0];
        mPaint = new Paint();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Defaults are an 8dp diameter and a 1dp overlap, truncated to whole pixels, plus a 1dp
        // outline and a 0.5dp rim; the attributes read below may replace all of these except the
        // rim.
        mCircleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8f, dm);
        mCircleOverlap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1f, dm);
        mOutlineStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1f, dm);
        mBorderStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5f, dm);

        final TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TracksCirclesView, 0, 0);
        try {
            mCircleSize = styledAttrs.getDimension(
                    R.styleable.TracksCirclesView_circleSize, mCircleSize);
            mCircleOverlap = styledAttrs.getDimension(
                    R.styleable.TracksCirclesView_circleOverlap, mCircleOverlap);
            mOutlineStrokeWidth = styledAttrs.getDimension(
                    R.styleable.TracksCirclesView_outlineWidth, mOutlineStrokeWidth);
        } finally {
            styledAttrs.recycle();
        }
        mPaint.setStrokeWidth(mOutlineStrokeWidth);

        if (isInEditMode()) {
            Random random = new Random();
            // nextInt(3) yields 0 to 2, so the preview shows 5 to 7 circles; OR-ing 0xFF000000
            // makes each color opaque.
            int count = random.nextInt(3) + 5;
            mTrackColors = new int[count];
            for (int i = 0; i < count; ++i) {
                mTrackColors[i] = random.nextInt() | 0xFF000000;
            }
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final float half = mCircleSize / 2f;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        mPaint.setAntiAlias(true);

        // The first half-stroke offset keeps the white outline, which extends past the circle by
        // half a stroke width, from being clipped on the left.
        final float c_x = paddingLeft + mOutlineStrokeWidth / 2f + half;

        // Lower indexes are painted later, so each one covers the circle below it where the two
        // overlap.
        for (int i = mTrackColors.length - 1; i >= 0; --i) {
            // With 8px circles and a 1px overlap, circle 2 starts 14px lower; the added half
            // outline keeps the top outline from being clipped.
            final float offset_y = paddingTop + (mCircleSize - mCircleOverlap) * i + mOutlineStrokeWidth / 2f;

            // outline
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(mOutlineStrokeWidth);
            // The white disc is half an outline wider than the colored disc drawn over it, which
            // leaves a visible ring of that width.
            canvas.drawCircle(c_x, offset_y + half,
                    half + mOutlineStrokeWidth / 2f,
                    mPaint);

            // filled
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTrackColors[i]);
            canvas.drawCircle(c_x, offset_y + half, half, mPaint);

            // light border
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0x33000000);
            mPaint.setStrokeWidth(mBorderStrokeWidth);
            // Shrinking the radius by half the rim width keeps the translucent black stroke inside
            // the colored disc's edge.
            canvas.drawCircle(c_x, offset_y + half, half - mBorderStrokeWidth / 2f, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resize overlap if needed
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        final int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Each circle advances by size minus overlap, and the last overlap is added back; for 5
        // circles of 8px with a 1px overlap this is 7*5+1 = 36px.
        float targetHeight = (mCircleSize - mCircleOverlap) * mTrackColors.length + mCircleOverlap;

        boolean fixNeeded = false;
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            if ((targetHeight + getPaddingTop() + getPaddingBottom() + mOutlineStrokeWidth) > maxHeight) {
                fixNeeded = true;
            }
        }

        // Solves the height formula for the overlap. For example, 5 circles, an 8px size, a 1px
        // outline, no padding and a 30px limit give 8 - (30-8-1)/4 = 2.75, so the stack is 29px
        // plus the outline. A single circle has nothing to overlap. The new value stays in the
        // field and is used by onDraw and by later measures.
        if (mTrackColors.length > 1 && fixNeeded) {
            mCircleOverlap = mCircleSize - ((maxHeight - mCircleSize - getPaddingTop() - getPaddingBottom() - mOutlineStrokeWidth) / (mTrackColors.length - 1f));
        }

        targetHeight = (mCircleSize - mCircleOverlap) * mTrackColors.length + mCircleOverlap;

        setMeasuredDimension((int) (mCircleSize + getPaddingLeft() + getPaddingRight() + mOutlineStrokeWidth),
                (int) (targetHeight + getPaddingTop() + getPaddingBottom() + mOutlineStrokeWidth));
    }

    /**
     * Sets track colors to display.
     *
     * @param colors track colors.
     */
    public void setTrackColors(final int[] colors) {
        mTrackColors = colors;

        requestLayout();
        invalidate();
    }
}
