/*
 * Gives a button a flat background: one GradientDrawable with a solid fill, rounded corners and a
 * stroked border. The constructor starts from defaults of a 4 dp radius, a 1 dp border, an opaque
 * white border and an opaque blue fill. It overrides each of them from XML attributes when they
 * are set, writes them into the drawable and installs it as the background.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.brivivel.android.app.R;

import androidx.appcompat.widget.AppCompatButton;

public class FlatButton extends AppCompatButton {

    /**
     * The one drawable used as background; updateBackground writes the current field values into
     * it.
     */
    private GradientDrawable mGradientDrawable = new GradientDrawable();
    private int mCornerRadius, mBorderWidth, mBorderColor, mColor;

    public FlatButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlatButton(Context context) {
        this(context, null, 0);
    }

    public FlatButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // dp defaults are converted to pixels with the display density and truncated; at density
        // 2, 4 dp becomes 8 px.
        mCornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4, metrics);
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, metrics);
        mBorderColor = 0xffffffff;
        mColor = 0xff0000ff;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlatButton);
        mColor = a.getColor(R.styleable.FlatButton_flatButtonColor, mColor);
        mBorderColor = a.getColor(R.styleable.FlatButton_flatButtonBorderColor, mBorderColor);
        mCornerRadius = a.getDimensionPixelSize(R.styleable.FlatButton_flatButtonCornerRadius, mCornerRadius);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.FlatButton_flatButtonBorderWidth, mBorderWidth);
        a.recycle();

        updateBackground();
        setBackgroundDrawable(mGradientDrawable);
    }


    private void updateBackground() {
        mGradientDrawable.setColor(mColor);
        mGradientDrawable.setCornerRadius(mCornerRadius);
        mGradientDrawable.setStroke(mBorderWidth, mBorderColor);
    }


}
