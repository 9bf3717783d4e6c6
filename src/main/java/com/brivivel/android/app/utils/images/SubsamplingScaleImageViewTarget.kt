/*
 * Shows a bitmap loaded by Picasso in a SubsamplingScaleImageView, switching between the image, an
 * optional loading view and an optional retry view. Picasso calls onPrepareLoad first and then
 * either onBitmapLoaded or onBitmapFailed. Each callback leaves exactly one of the three views
 * visible. On success the bitmap goes to the zoomable view, and a listener then sets the zoom
 * limits for that image.
 */
package com.brivivel.android.app.utils.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import timber.log.Timber

class SubsamplingScaleImageViewTarget(private val imageView: SubsamplingScaleImageView,
                                      private val loadingView: View? = null,
                                      private val retryView: View? = null) : Target {

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        Timber.e("Failed to load image: ${e?.message}")
        imageView.visibility = View.GONE
        retryView?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        Timber.d("Image loaded")
        imageView.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        retryView?.visibility = View.GONE
        // The scale is read only once the view reports the image ready, so the minimum and double-tap levels
        // follow this image's fit-to-view scale.
        imageView.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
                // Prevent the user to zoom less than a filling screen.
                val minimumScaleType = imageView.scale

                imageView.apply {
                    // Example: if the fitted scale is 0.5, double tap zooms to 1.0 and zooming out
                    // stops at 0.5.
                    setDoubleTapZoomScale(minimumScaleType * 2)
                    minScale = minimumScaleType
                }
            }
        })
        // The listener is registered before setImage, so it is already in place when this image's
        // ready event arrives. cachedBitmap tells the view that the bitmap is owned elsewhere, so
        // the view does not recycle it while Picasso's cache may still hold it.
        imageView.setImage(ImageSource.cachedBitmap(bitmap))
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        Timber.d("Preparing to load")
        imageView.visibility = View.GONE
        retryView?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
    }
}
