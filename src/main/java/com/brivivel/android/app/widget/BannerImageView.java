package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of a sponsored banner in the timeline (AdsViewHolder.BannerViewHolder): written from its
 * callers, which load the ad's image into it as into any ImageView. It keeps the image's bounds, so a
 * banner shows at its own aspect ratio across the row.
 */
public class BannerImageView extends AppCompatImageView {

    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdjustViewBounds(true);
    }
}
