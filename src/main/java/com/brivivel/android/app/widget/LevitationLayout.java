/*
 * A frame placed directly in an AppBarLayout. As the bar collapses, it lowers its first child's
 * elevation linearly from maxElevation at offset 0 to zero at full collapse. It removes its own
 * background whenever the elevation is zero and puts the background back otherwise. One listener
 * is reused across attaches. It is added on attach and removed on detach, each only when the
 * parent is an AppBarLayout.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.brivivel.android.app.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Levitation layout changes the elevation of child view depending on AppBarLayout offset.
 */
public class LevitationLayout extends FrameLayout {

    /**
     * Elevation in pixels at offset 0, read from levitationMaxElevation; defaults to 0.
     */
    private final int maxElevation;

    private Drawable background;

    public LevitationLayout(Context context) {
        this(context, null);
    }

    public LevitationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevitationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LevitationLayout);
        maxElevation = a.getDimensionPixelSize(R.styleable.LevitationLayout_levitationMaxElevation, 0);
        // Captured once so it can be restored after being cleared at zero elevation.
        background = getBackground();
        a.recycle();
    }

    private AppBarOffsetListener appBarOffsetListener;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(getParent() instanceof AppBarLayout) {
            // Reusing the same instance lets onDetachedFromWindow remove exactly the listener that
            // was added.
            if (appBarOffsetListener == null) {
                appBarOffsetListener = new AppBarOffsetListener();
            }
            ((AppBarLayout) getParent()).addOnOffsetChangedListener(appBarOffsetListener);
            appBarOffsetListener.onOffsetChanged((AppBarLayout) getParent(), -1);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(appBarOffsetListener != null && getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).removeOnOffsetChangedListener(appBarOffsetListener);
        }
    }

    public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * The last offset applied. Repeats of that offset are ignored.
         */
        public int verticalOffset = -1;
        
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int scrollRange = appBarLayout.getTotalScrollRange();
            // Requiring a positive scroll range avoids dividing by zero when the bar cannot
            // scroll.
            if(this.verticalOffset != verticalOffset && scrollRange > 0) {
                this.verticalOffset = verticalOffset;
                // Example: maxElevation 8 and range 100 give offset -50 → 8 - 8×0.5 = 4, and
                // offset -100 → 0.
                float newElevation = maxElevation - maxElevation * (-verticalOffset / (float) scrollRange);
                View toElevate = getChildAt(0);
                // A CardView draws its shadow from card elevation, so its own setter is used
                // instead of the view elevation.
                if(toElevate instanceof CardView) {
                    CardView cardView = (CardView) toElevate;
                    cardView.setCardElevation(newElevation);
                } else {
                    toElevate.setElevation(newElevation);
                }
                if(newElevation == 0) {
                    setBackground(null);
                } else {
                    setBackground(background);
                }
            }
        }
    }
}
