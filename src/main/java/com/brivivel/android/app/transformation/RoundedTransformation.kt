/*
 * Redraws a bitmap as a rounded rectangle inset by a margin, painted through a clamped shader onto
 * a new ARGB bitmap of the same size.
 */
package com.brivivel.android.app.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedTransformation(private val radius: Int, private val margin: Int) : Transformation {
    override fun key() = "rounded_" + radius + "_" + margin

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint().apply {
            this.isAntiAlias = true
            this.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        // With margin 10 on a 100x80 source, the rectangle spans 10..90 by 10..70, and the area
        // outside stays transparent.
        Canvas(output).drawRoundRect(RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat()),
                radius.toFloat(), radius.toFloat(), paint)

        // Picasso expects the source to be recycled when a different bitmap is returned.
        if (source != output)
            source.recycle()

        return output
    }
}
