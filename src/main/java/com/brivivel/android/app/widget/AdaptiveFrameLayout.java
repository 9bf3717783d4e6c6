/*
 * A FrameLayout that measures normally and then, when a SizeTuner is set, takes its final width
 * and height from that tuner. The tuner gets the layout in init() and the parent's measure specs
 * in onMeasure(). Setting or clearing the tuner requests a new layout so the change shows.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose measured size may be adjusted by a {@link SizeTuner} after its own measurement.
 */
public class AdaptiveFrameLayout extends FrameLayout {

    /** Computes the final size of an {@link AdaptiveFrameLayout} from its measured children. */
    public interface SizeTuner {
        /**
         * This is called from setSizeTuner() with this layout, before any measure pass that uses
         * the tuner.
         */
        void init(AdaptiveFrameLayout parentView);

        void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

        int getMeasuredWidth();

        int getMeasuredHeight();
    }

    private SizeTuner sizeTuner;

    public AdaptiveFrameLayout(Context context) {
        super(context);
    }

    public AdaptiveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizeTuner(SizeTuner sizeTuner) {
        this.sizeTuner = sizeTuner;
        if (sizeTuner != null) {
            sizeTuner.init(this);
        }
        // The layout is requested even when the tuner is set to null, so the plain FrameLayout
        // size comes back.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The FrameLayout pass runs first, so the children are already measured when the tuner is
        // asked.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (sizeTuner != null) {
            sizeTuner.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Whatever size the tuner reports replaces the size from FrameLayout.
            setMeasuredDimension(sizeTuner.getMeasuredWidth(), sizeTuner.getMeasuredHeight());
        }
    }
}
