package com.brivivel.zoom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import androidx.annotation.IntDef
import kotlin.math.abs

/**
 * Custom [FrameLayout] that keeps children in the desired aspect ratio
 *
 * Resize modes:
 * - FIT: Try to keep children within the aspect ratio (default).
 * - FILL: Keep children filled, ignoring the aspect ratio.
 * - FIXED_WIDTH: Keep the measured width, scale height according to the aspect ratio.
 * - FIXED_HEIGHT: Keep the measured height, scale width according to the aspect ratio.
 */
open class AspectRatioLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    companion object {
        const val FIT = 0
        const val FIXED_WIDTH = 1
        const val FIXED_HEIGHT = 2
        const val FILL = 3
        private const val MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f

        @IntDef(value = [FIT, FIXED_WIDTH, FIXED_HEIGHT, FILL])
        @Retention(AnnotationRetention.SOURCE)
        annotation class ResizeMode
    }

    /**
     * Zero or negative values disable resizing; see onMeasure.
     */
    var aspectRatio: Float = 0.0f // width : height ratio
        set(widthHeightRatio) {
            if (field != widthHeightRatio) {
                field = widthHeightRatio
                requestLayout()
            }
        }

    @get:ResizeMode
    @setparam:ResizeMode
    var resizeMode: Int = FIT
        set(mode) {
            if (field != mode) {
                field = mode
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The first measure pass supplies the bounds that the ratio is compared against.
        if (resizeMode == FILL || aspectRatio <= 0.0f) return

        var width = measuredWidth.toFloat()
        var height = measuredHeight.toFloat()
        // This is the relative mismatch between the wanted and measured ratios. For a 16:9 ratio
        // (about 1.778) in a 1000x1000 measure, it is 1.778 / 1 - 1 = 0.778.
        val ratio = aspectRatio / (width / height) - 1

        // Do nothing if the ratio change is too small.
        if (abs(ratio) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) return

        // Positive means the space is too tall for the ratio. In the example, FIT keeps width 1000
        // and sets height to 1000 / 1.778 ≈ 562.
        when (resizeMode) {
            FIXED_WIDTH -> height = width / aspectRatio
            FIXED_HEIGHT -> width = height * aspectRatio

            // FIT
            else -> if (ratio > 0) {
                height = width / aspectRatio
            } else {
                width = height * aspectRatio
            }
        }

        // Remeasures with exact specs so children get the adjusted size. Sizes are truncated to
        // whole pixels by toInt.
        super.onMeasure(
            width.toSpec(),
            height.toSpec()
        )
    }

    private fun Float.toSpec() = makeMeasureSpec(toInt(), EXACTLY)
}
