/*
 * A RoundedImageView that is measured square to its width. After the superclass constructor runs,
 * it reads the background and src attributes again through TintTypedArray and reapplies any that
 * are present.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.appcompat.widget.TintTypedArray;

@SuppressWarnings("ALL")
public class SquareImageView extends RoundedImageView {
    /**
     * The order here fixes the indices used below: 0 for background and 1 for src.
     */
    private static final int[] TINT_ATTRS = {
            android.R.attr.background,
            android.R.attr.src
    };

    public SquareImageView(final Context context) {
        this(context, null);
    }

    public SquareImageView(final Context context,
                           final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(final Context context,
                           final AttributeSet attrs,
                           final int defStyle) {
        super(context, attrs, defStyle);

        final TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(getContext(), attrs, TINT_ATTRS, defStyle, 0);
        // Each attribute is applied only if it is present, so an absent one leaves the current
        // value.
        if (a.length() > 0) {
            if (a.hasValue(0)) {
                setBackgroundDrawable(a.getDrawable(0));
            }
            if (a.hasValue(1)) {
                setImageDrawable(a.getDrawable(1));
            }
        }
        a.recycle();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height follows the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
