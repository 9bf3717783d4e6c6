/*
 * Clips its children to a centred crop rectangle of a chosen aspect ratio, can draw a
 * rule-of-thirds grid over that rectangle, and reports horizontal swipes through a callback.
 * cropRect is the shared state. onMeasure sets it directly, updateCropRatio animates it toward a
 * new value, and drawChild and onDrawForeground both read it. Touches reaching onTouchEvent go to
 * a GestureDetector driven by HorizontalSwipeListener.
 */
package com.brivivel.android.app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.withSave
import com.brivivel.android.app.widget.listeners.HorizontalSwipeListener
import com.brivivel.android.app.widget.listeners.SwipeDirection

class PhotoFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val swipeListener = HorizontalSwipeListener()
    private val gestureDetector = GestureDetector(context, swipeListener)

    private val cropRect = Rect()
    /**
     * Width over height of the crop; zero or less keeps the full measured area.
     */
    private var cropAspectRatio: Double = 0.toDouble()
    private var cropAnimator: ValueAnimator? = null

    private val gridPaint = Paint().apply { color = Color.WHITE }
    private var gridVisible: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true below claims the gesture from ACTION_DOWN, so the detector keeps
        // receiving the move and up events it needs.
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Each frame sets every edge to new + (old - new) * fraction as the fraction runs from 1 to 0.
     * For example, old left 0 and new left 100 give left 50 halfway.
     */
    private fun animateCropUpdate(newCropRect: Rect): ValueAnimator {
        val diffCropRect = Rect(
            cropRect.left - newCropRect.left,
            cropRect.top - newCropRect.top,
            cropRect.right - newCropRect.right,
            cropRect.bottom - newCropRect.bottom
        )
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                cropRect.set(
                    (newCropRect.left + diffCropRect.left * value).toInt(),
                    (newCropRect.top + diffCropRect.top * value).toInt(),
                    (newCropRect.right + diffCropRect.right * value).toInt(),
                    (newCropRect.bottom + diffCropRect.bottom * value).toInt()
                )
                invalidate()
            }
            // End and cancel both snap to the exact target, so the cancel in updateCropRatio
            // leaves a defined starting rect.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    cropRect.set(newCropRect)
                }

                override fun onAnimationCancel(animation: Animator) {
                    cropRect.set(newCropRect)
                }
            })
        }
        animator.start()
        return animator
    }

    /**
     * With no children it returns cropRect itself, which updateCropRatio then sees as unchanged.
     */
    private fun calculateCropRect(): Rect {
        if (childCount == 0) {
            return cropRect
        }
        val newCropRect = Rect(0, 0, measuredWidth, measuredHeight)
        if (cropAspectRatio > 0) {
            val layoutAspectRatio = measuredWidth.toDouble() / measuredHeight.toDouble()
            val newWidth: Double
            val newHeight: Double
            // True when the crop is wider than the layout. For example, a 1000x500 layout with
            // ratio 4 gives 1000x250 moved down 125, while ratio 1 gives 500x500 moved right 250.
            if (cropAspectRatio / layoutAspectRatio - 1 > 0) {
                newWidth = measuredWidth.toDouble()
                newHeight = newWidth / cropAspectRatio
            } else {
                newHeight = measuredHeight.toDouble()
                newWidth = newHeight * cropAspectRatio
            }
            newCropRect.set(0, 0, newWidth.toInt(), newHeight.toInt())
            newCropRect.offset(
                ((measuredWidth - newWidth) / 2).toInt(),
                ((measuredHeight - newHeight) / 2).toInt()
            )
        }
        return newCropRect
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        canvas?.clipRect(cropRect)
        return super.drawChild(canvas, child, drawingTime)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (!gridVisible) {
            return
        }
        val sectorWidth = cropRect.width().toFloat() / 3
        val sectorHeight = cropRect.height().toFloat() / 3
        // Translating to the crop's top-left lets the lines at one and two thirds use
        // crop-relative coordinates; withSave undoes the translation.
        canvas?.withSave {
            translate(cropRect.left.toFloat(), cropRect.top.toFloat())
            drawLine(sectorWidth, 0f, sectorWidth, cropRect.height().toFloat(), gridPaint)
            drawLine(
                cropRect.width() - sectorWidth,
                0f,
                cropRect.width() - sectorWidth,
                cropRect.height().toFloat(),
                gridPaint
            )
            drawLine(0f, sectorHeight, cropRect.width().toFloat(), sectorHeight, gridPaint)
            drawLine(
                0f,
                cropRect.height() - sectorHeight,
                cropRect.width().toFloat(),
                cropRect.height() - sectorHeight,
                gridPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Set without animation, after super has produced the measured size it depends on.
        cropRect.set(calculateCropRect())
    }

    // API

    fun setGridColor(color: Int) {
        gridPaint.color = color
    }

    fun setOnSwipeListener(listener: ((direction: SwipeDirection) -> Unit)?) {
        swipeListener.onSwipe = listener
    }

    fun showGrid(show: Boolean) {
        gridVisible = show
        // ViewGroups skip their own drawing by default, which would also skip onDrawForeground and
        // the grid.
        setWillNotDraw(false)
        invalidate()
    }

    fun updateCropRatio(aspectRatio: Double) {
        cropAspectRatio = aspectRatio
        cropAnimator?.cancel()
        val newCropRect = calculateCropRect()
        // Animates only when both rects are non-empty and differ; otherwise cropRect waits for the
        // next onMeasure.
        if (newCropRect != cropRect && !newCropRect.isEmpty && !cropRect.isEmpty) {
            cropAnimator = animateCropUpdate(newCropRect)
        }
    }
}
