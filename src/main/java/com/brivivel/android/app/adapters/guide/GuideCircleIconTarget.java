/*
 * Picasso Target that writes the loading placeholder, the error drawable or the loaded bitmap into
 * one RoundedImageView, always with FIT_CENTER scaling. Picasso keeps targets only weakly, so
 * whoever starts the load must hold a reference to this object until the load ends.
 */
package com.brivivel.android.app.adapters.guide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Simple Target implementation for guide icons.
 */
public class GuideCircleIconTarget implements Target {

    private RoundedImageView imageView;

    public GuideCircleIconTarget(RoundedImageView view) {
        this.imageView = view;
    }

    /**
     * Shared by the prepare and failure callbacks; a null drawable clears the view.
     */
    private void setPlaceholder(Drawable placeHolderDrawable) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(placeHolderDrawable);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        setPlaceholder(errorDrawable);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        setPlaceholder(placeHolderDrawable);
    }

}
