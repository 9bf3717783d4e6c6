package com.brivivel.android.app.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.squareup.picasso.Transformation

/**
 * Blurs an image for use as a background behind content, by averaging each pixel with its
 * neighbours within [radius] (two box-blur passes, rows then columns). With [dim] a dark veil is
 * laid over the result so that text and icons on top stay readable.
 */
class BlurTransformation @JvmOverloads constructor(
        private val dim: Boolean,
        private val radius: Int = DEFAULT_RADIUS
) : Transformation {

    override fun key(): String = "blur_" + radius + "_" + dim

    override fun transform(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        boxBlur(pixels, buffer, width, height, 1, width)
        boxBlur(buffer, pixels, height, width, width, 1)

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        if (dim) {
            Canvas(output).drawColor(DIM_COLOR)
        }
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle()
        return output
    }

    /**
     * Averages along one axis: [lines] lines of [length] pixels, [step] apart along a line and
     * [lineStep] apart between lines.
     */
    private fun boxBlur(from: IntArray, to: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val start = line * lineStep
            for (i in 0 until length) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                val first = Math.max(0, i - radius)
                val last = Math.min(length - 1, i + radius)
                for (k in first..last) {
                    val pixel = from[start + k * step]
                    a += Color.alpha(pixel)
                    r += Color.red(pixel)
                    g += Color.green(pixel)
                    b += Color.blue(pixel)
                }
                val count = last - first + 1
                to[start + i * step] = Color.argb(a / count, r / count, g / count, b / count)
            }
        }
    }

    companion object {
        private const val DEFAULT_RADIUS = 25
        private val DIM_COLOR = Color.argb(0x66, 0, 0, 0)
    }
}
