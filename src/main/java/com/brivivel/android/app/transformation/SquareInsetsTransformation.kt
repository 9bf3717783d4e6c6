/*
 * Pads a non-square bitmap into a square whose side is the longer dimension, centring it on the
 * new bitmap, while square inputs are returned unchanged. A shared instance is exposed as a static
 * field for Java callers.
 */
package com.brivivel.android.app.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import com.squareup.picasso.Transformation

class SquareInsetsTransformation : Transformation {

    companion object {
        @JvmField
        var instance: SquareInsetsTransformation = SquareInsetsTransformation()
    }

    override fun key(): String = "square_inset"

    override fun transform(source: Bitmap): Bitmap {
        val sourceWidth = source.width
        val sourceHeight = source.height

        if (sourceWidth == sourceHeight)
            return source

        val size = Math.max(sourceWidth, sourceHeight)
        // For a 100x60 source, size is 100, x is 0 and y is 20.
        val x = (size - sourceWidth) / 2
        val y = (size - sourceHeight) / 2

        val squared = Bitmap.createBitmap(size, size, source.config)
        val canvas = Canvas(squared)
        canvas.drawBitmap(source, x.toFloat(), y.toFloat(), null)
        source.recycle()
        return squared
    }
}
