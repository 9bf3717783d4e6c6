package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A view retains its' last valid state.
 */
public class StatefulEditText extends AppCompatEditText {
    private boolean retainState;
    private Bitmap retainedStateBitmap;

    public StatefulEditText(Context context) {
        super(context);
    }

    public StatefulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Invalidate a retained drawing state to allow this view to use its' original drawing methods.
     */
    public void invalidateDrawingState() {
        retainState = false;
        if (retainedStateBitmap != null) {
            retainedStateBitmap.recycle();
            retainedStateBitmap = null;
        }

        requestLayout();
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the snapshot on detach so the bitmap is freed and a reattached view draws live
        // again.
        invalidateDrawingState();

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // While retained, the frozen bitmap is shown and live text changes are not drawn.
        if (retainState) {
            canvas.drawBitmap(retainedStateBitmap, 0, 0, null);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring to the bitmap's exact size keeps the view from resizing while the snapshot is
        // shown.
        if (retainState) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(retainedStateBitmap.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(retainedStateBitmap.getHeight(), MeasureSpec.EXACTLY)
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Calling this method will draw the current state of this view into a bitmap and keep it
     * along with its' size. This means it will not be redrawn each time onDraw is called, to reflect potential
     * changes with its' layout.
     */
    public void retainDrawingState() {
        // Needs a laid-out view; a zero width or height makes bitmap creation fail.
        retainedStateBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Draws before setting retainState so the capture uses the normal onDraw path.
        draw(new Canvas(retainedStateBitmap));

        retainState = true;
    }
}
