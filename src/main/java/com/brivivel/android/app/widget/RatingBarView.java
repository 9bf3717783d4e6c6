/*
 * Draws a horizontal rating bar in two parts. The first is a rounded rectangle filled with a
 * left-to-right gradient, whose length is rating out of maxRating of the view's width. The second
 * is a background-colored shape covering the rest of the track after a 1dp gap. Geometry and
 * gradient depend on the size, so they are rebuilt in onSizeChanged and whenever the rating or
 * maximum changes; color setters rebuild only the gradient or the paint, then invalidate. Colors
 * can come from XML attributes, and the layout editor preview shows 80 of 100.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;

public class RatingBarView extends View {

    /**
     * Default colors, used when the XML attributes are absent.
     */
    private int startColor = 0xFFFD7E14;
    private int endColor = 0xFFFFB42C;
    private int backgroundColor = 0xFFF0F2F5;

    private Paint paint;
    private Paint ratingToLeaderPaint;
    private RectF ratingRect;
    private Path ratingToLeaderPath;
    private int rating = 0;
    private int maxRating = 100;
    /**
     * Gap in pixels between the filled bar and the remaining track, converted from 1dp.
     */
    private int gapDistance;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.RatingBarView, defStyleAttr, defStyleRes);

            try {
                startColor = a.getColor(R.styleable.RatingBarView_ratingBarStartColor, startColor);
                endColor = a.getColor(R.styleable.RatingBarView_ratingBarEndColor, endColor);
                backgroundColor = a.getColor(R.styleable.RatingBarView_ratingBarBackgroundColor, backgroundColor);

                if (isInEditMode()) {
                    rating = 80;
                    maxRating = 100;
                }
            } finally {
                a.recycle();
            }
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        ratingToLeaderPaint = new Paint();
        ratingToLeaderPaint.setAntiAlias(true);
        ratingToLeaderPaint.setDither(true);
        ratingToLeaderPaint.setStyle(Paint.Style.FILL);
        ratingToLeaderPaint.setColor(backgroundColor);

        gapDistance = Utils.dipToPixels(getContext(), 1f);
    }

    private void updateGradientPaint() {
        // The gradient spans only the filled length, so the full color range always appears. For
        // example, width 300 and rating 40 of 100 put endColor at x=120.
        final LinearGradient gradient =
                new LinearGradient(0, 0, (float) getWidth() / maxRating * rating, 0, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    private void updateRatingBarViews() {
        // Divides the width before multiplying, in float: width 300, max 100 and rating 40 give
        // stopX 120.
        final float stopX = (float) getWidth() / maxRating * rating;
        ratingRect = new RectF(0, 0, stopX, getHeight());

        // The remaining track is built only if more than the gap is left over; a full rating
        // leaves the path null.
        if (getWidth() - stopX > gapDistance) {
            ratingToLeaderPath = new Path();

            // With rating 0 there is no bar, so the track's left end is a curve bulging out toward
            // x=0.
            if (rating == 0) {
                ratingToLeaderPath.moveTo(getHeight() / 2.0f, 0);
                ratingToLeaderPath.quadTo(0, getHeight() / 2.0f, getHeight() / 2.0f, getHeight());
            } else {
                // Otherwise the left edge curves inward to the right, following the rounded end of
                // the filled bar.
                ratingToLeaderPath.moveTo(stopX + gapDistance, 0);
                ratingToLeaderPath.quadTo(stopX + gapDistance + getHeight() / 2, getHeight() / 2.0f, stopX + gapDistance, getHeight());
            }

            // The bottom edge runs to the right end, which closes with a curve bulging out to x
            // equal to the width.
            ratingToLeaderPath.lineTo(getWidth() - getHeight() / 2, getHeight());
            ratingToLeaderPath.quadTo(getWidth(), getHeight() / 2.0f, getWidth() - getHeight() / 2, 0);
            ratingToLeaderPath.close();
        } else {
            ratingToLeaderPath = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives the bar fully rounded ends.
        canvas.drawRoundRect(ratingRect, getHeight() / 2, getHeight() / 2, paint);
        if (ratingToLeaderPath != null)
            canvas.drawPath(ratingToLeaderPath, ratingToLeaderPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRatingBarViews();
        updateGradientPaint();
    }

    public void setBarBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        ratingToLeaderPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        updateGradientPaint();
        invalidate();
    }

    public void setMaxRating(int maxRating) {
        this.maxRating = maxRating;
        updateRatingBarViews();
        updateGradientPaint();
        invalidate();
    }

    public void setRating(int rating) {
        this.rating = rating;
        updateRatingBarViews();
        updateGradientPaint();
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        updateGradientPaint();
        invalidate();
    }
}
