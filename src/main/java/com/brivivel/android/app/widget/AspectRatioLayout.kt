package com.brivivel.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.IntDef

/**
 * A [android.widget.FrameLayout] that resizes itself to match a specified aspect ratio.
 */
class AspectRatioLayout @JvmOverloads constructor(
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

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(FIT, FIXED_HEIGHT, FIXED_WIDTH, FILL)
    annotation class ResizeMode

    /**
     * Either the width or height is decreased to obtain the desired aspect ratio.
     */
    const val FIT = 0

    /**
     * The width is fixed and the height is increased or decreased to obtain the desired aspect
     * ratio.
     */
    const val FIXED_WIDTH = 1

    /**
     * The height is fixed and the width is increased or decreased to obtain the desired aspect
     * ratio.
     */
    const val FIXED_HEIGHT = 2

    /**
     * The specified aspect ratio is ignored.
     */
    const val FILL = 3

    /**
     * Relative deviation from the desired aspect ratio that is tolerated without re-measuring.
     */
    private const val MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f
  }

  @AspectRatioLayout.Companion.ResizeMode
  private var resizeMode = 0

  private var aspectRatio = 0F

  private fun Float.toSpec(): Int {
    return MeasureSpec.makeMeasureSpec(toInt(), MeasureSpec.EXACTLY)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // FILL, or a ratio of zero or below (including the initial 0), keeps the plain FrameLayout
    // measurement.
    if (resizeMode == FILL || aspectRatio <= 0) {
      // Aspect ratio is not set.
      return
    }

    var width = measuredWidth.toFloat()
    var height = measuredHeight.toFloat()
    // Ratio of what the default FrameLayout measurement produced; compared against aspectRatio
    // below.
    val viewAspectRatio = width / height
    // Positive means the target is wider than measured, negative narrower. Example: target 2.0,
    // measured 300x200 (1.5) gives 2.0/1.5 - 1 = 0.33.
    val aspectDeformation = aspectRatio / viewAspectRatio - 1
    // Within 1% the first measurement is kept, avoiding a second measure pass for rounding-level
    // differences.
    if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
      // We're within the allowed tolerance.
      return
    }

    when (resizeMode) {
      FIXED_WIDTH    -> height = width / aspectRatio
      FIXED_HEIGHT   -> width = height * aspectRatio
      else -> if (aspectDeformation > 0) {
        height = width / aspectRatio
      } else {
        width = height * aspectRatio
      }
    }

    // Re-measures with EXACTLY specs so children lay out within the corrected size; toSpec
    // truncates the fractions.
    super.onMeasure(width.toSpec(), height.toSpec())
  }

  /**
   * Set the aspect ratio that this [AspectRatioLayout] should attempt to match.
   *
   * @param widthHeightRatio The width to height ratio.
   */
  fun setAspectRatio(widthHeightRatio: Float) {
    // Skips requestLayout when the value is unchanged, so repeated binding does not trigger layout
    // passes.
    if (aspectRatio != widthHeightRatio) {
      aspectRatio = widthHeightRatio
      requestLayout()
    }
  }

  /**
   * Set the [ResizeMode].
   *
   * @param resizeMode The [ResizeMode].
   */
  fun setResizeMode(@AspectRatioLayout.Companion.ResizeMode resizeMode: Int) {
    // Same guard as setAspectRatio: only a real change asks for a new layout.
    if (this.resizeMode != resizeMode) {
      this.resizeMode = resizeMode
      requestLayout()
    }
  }

}
