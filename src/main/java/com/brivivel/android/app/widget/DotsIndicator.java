/*
 * Builds one rounded ImageView per item from the subclass's answers about its adapter, and lets a
 * tap on a dot ask the subclass to go to that page with a smooth scroll. refreshDots rebuilds the
 * whole row, while setDotWidth resizes a single dot in place. The color fields and the
 * ArgbEvaluator are protected, for subclasses to use.
 */
package com.brivivel.android.app.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of page dots: one per item, the current one wider and in the selected color; in progress
 * mode the dots before it stay selected too. Subclasses tell the items and the current one.
 */
public abstract class DotsIndicator extends LinearLayout {

    protected final List<ImageView> dots = new ArrayList<>();
    protected final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Width of the current dot as a multiple of the dot size: 2.5 times an 8dp dot gives 20dp.
     */
    protected float dotsWidthFactor = 2.5f;
    /**
     * Colors are ARGB ints with full alpha.
     */
    protected int dotsColor = 0xFFC8CBD3;
    protected int selectedDotColor = 0xFF2D9CDB;
    protected boolean progressMode;

    private final int dotSize;
    private final int dotSpacing;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 8dp converted to pixels and rounded; the spacing is half of it on each side, so
        // neighboring dots sit a full dot size apart.
        dotSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        dotSpacing = dotSize / 2;
    }

    public abstract boolean dataAdapterSet();

    public abstract int getCurrentItem();

    public abstract int getItemCount();

    public abstract void setCurrentItem(int currentItem, boolean smoothScroll);

    /** Makes one dot per item again, the current one selected. */
    protected void refreshDots() {
        removeAllViews();
        dots.clear();
        // With no adapter the row stays empty.
        if (!dataAdapterSet()) {
            return;
        }
        final int current = getCurrentItem();
        for (int i = 0; i < getItemCount(); i++) {
            final ImageView dot = new ImageView(getContext());
            final GradientDrawable background = new GradientDrawable();
            // A corner radius of half the size rounds the square dot into a circle, and the wider
            // current dot into a pill.
            background.setCornerRadius(dotSize / 2f);
            // In progress mode, e.g. current 2 of 5, dots 0 to 2 take the selected color and 3 and
            // 4 do not.
            background.setColor(i == current || progressMode && i < current ? selectedDotColor : dotsColor);
            dot.setBackground(background);
            final LayoutParams params = new LayoutParams(i == current ? (int) (dotSize * dotsWidthFactor) : dotSize, dotSize);
            params.setMargins(dotSpacing, 0, dotSpacing, 0);
            // Copied to a final local so the click lambda captures this dot's own index.
            final int position = i;
            dot.setOnClickListener(v -> setCurrentItem(position, true));
            dots.add(dot);
            addView(dot, params);
        }
    }

    /** The dot's width as a multiple of its height. */
    protected void setDotWidth(ImageView dot, float factor) {
        final LayoutParams params = (LayoutParams) dot.getLayoutParams();
        // Expects the LinearLayout params that refreshDots set; the int cast drops the fraction.
        params.width = (int) (dotSize * factor);
        dot.requestLayout();
    }
}
