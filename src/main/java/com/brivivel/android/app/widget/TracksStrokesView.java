/*
 * Draws a vertical column of rounded bars, one per color, separated by a fixed gap. onMeasure
 * picks the bar height. When the parent bounds the height, the bars share that height minus
 * padding and gaps; otherwise each bar uses the 22dp minimum. onDraw then steps each bar down by
 * that height plus the gap, and setTrackColors replaces the colors and requests a new layout and a
 * redraw.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.brivivel.android.app.R;

import java.util.Random;

/**
 * View representing vertical stack of strokes with specified colors.
 */
public class TracksStrokesView extends View {
    private int[] mTrackColors;

    private Paint mPaint;
    private float mTrackWidth;
    private float mTrackHeight;
    private float mTrackMinHeight;
    private float mTracksDivider;

    private RectF mRect;

    public TracksStrokesView(final Context context) {
        this(context, null);
    }

    public TracksStrokesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        mTrackColors = new int[0];

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Defaults are a 2dp gap, a 3dp bar width and a 22dp minimum height; the attributes read
        // below may replace the width and the height.
        mTracksDivider = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2f, dm);
        mTrackWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3f, dm);
        mTrackMinHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                22f, dm);
        mTrackHeight = mTrackMinHeight;

        final TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.TracksCirclesView, 0, 0);
        try {
            mTrackWidth = styledAttrs.getDimension(
                    R.styleable.TracksCirclesView_circleSize, mTrackWidth);
            mTrackHeight = styledAttrs.getDimension(
                    R.styleable.TracksCirclesView_circleOverlap, mTrackHeight);
        } finally {
            styledAttrs.recycle();
        }

        mRect = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);

        if (isInEditMode()) {
            Random random = new Random();
            // The editor preview shows 2 to 4 bars with random opaque colors.
            int count = random.nextInt(3) + 2;
            mTrackColors = new int[count];
            for (int i = 0; i < count; ++i) {
                mTrackColors[i] = random.nextInt() | 0xFF000000;
            }
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int paddingTop = getPaddingTop();
        final int paddingLeft = getPaddingLeft();

        mRect.set(paddingLeft, paddingTop, paddingLeft + mTrackWidth, paddingTop + mTrackHeight);
        // A corner radius of half the width rounds each end of a bar into a semicircle.
        final float radius = mTrackWidth / 2;

        for (int i = 0; i < mTrackColors.length; ++i) {
            // Bar i starts i * (height + gap) below the top padding.
            float offsetY = paddingTop + i * (mTrackHeight + mTracksDivider);
            mRect.offsetTo(paddingLeft, offsetY);
            mPaint.setColor(mTrackColors[i]);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        final int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The height is reset first, so an unbounded height spec falls back to the minimum rather
        // than keeping a size from an earlier measure.
        mTrackHeight = mTrackMinHeight;

        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            // stretch height to view height
            final float fullHeight = maxHeight - getPaddingTop() - getPaddingBottom();
            // The bars split the space left after the gaps; for example, a 100px limit, no
            // padding, a 2px gap and 3 bars give (100 - 4) / 3 = 32px each.
            mTrackHeight = (fullHeight - mTracksDivider * (mTrackColors.length - 1)) / mTrackColors.length;
        }
        // The trailing gap is subtracted; in the example above, (32 + 2) * 3 - 2 = 100px, which
        // fills the limit exactly.
        final float targetHeight = (mTrackHeight + mTracksDivider) * mTrackColors.length - mTracksDivider;

        setMeasuredDimension((int) (mTrackWidth + getPaddingLeft() + getPaddingRight()),
                (int) (targetHeight + getPaddingTop() + getPaddingBottom()));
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
