package com.brivivel.android.app.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A rounded (or oval) image view that also draws a foreground, such as a pressed-state ripple,
 * over the image.
 */
public class RoundedForegroundImageView extends RoundedImageView {

    public RoundedForegroundImageView(Context context) {
        super(context);
    }

    public RoundedForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedForegroundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
