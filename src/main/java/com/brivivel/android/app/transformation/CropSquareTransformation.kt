package com.brivivel.android.app.transformation

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * Crops the centre square of an image, e.g. for a round avatar in a notification.
 */
class CropSquareTransformation : Transformation {

    override fun key(): String = "crop_square"

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)
        if (source.width == source.height) {
            return source
        }
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle()
        return squared
    }
}
