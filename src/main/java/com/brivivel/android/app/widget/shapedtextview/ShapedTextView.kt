/*
 * Paints a filled shape behind a text view's text: a middle rectangle plus an end cap on each
 * side, each cap being a rounded strip, an outward triangle or an inward notch. Styled attributes
 * choose each cap's kind and size and the fill color at construction, and the setters repaint on
 * later changes. Each draw builds a fresh Path from the current caps and view size, fills it, and
 * only then lets the text view draw its text.
 */
package com.brivivel.android.app.widget.shapedtextview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.dpToPx
import java.util.Arrays

class ShapedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class Side { LEFT, RIGHT }

    sealed class Shape private constructor(val width: Float) {
        /**
         * Appends this cap to path; width and height are the whole view's size, not the cap's, so
         * right-side caps measure back from width, while the cap's own width is how far the middle
         * rectangle stays in from that edge.
         */
        abstract fun draw(path: Path, width: Float, height: Float, side: Side)

        class Rounded(val radius: Float) : Shape(radius) {

            // Corner radii as x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, as Path.addRoundRect expects.
            private val corners = FloatArray(8) { 0f }

            override fun draw(
                path: Path,
                width: Float,
                height: Float,
                side: Side
            ) {

                // Cleared on every call because the array is reused, so a side drawn earlier by
                // the same instance leaves no rounded corners behind.
                Arrays.fill(corners, 0, corners.size, 0f)

                when (side) {
                    Side.LEFT -> {
                        // Only the outer corners, top-left and bottom-left, are rounded, so the
                        // strip meets the middle rectangle with a square edge.
                        corners[0] = radius
                        corners[1] = radius
                        corners[6] = radius
                        corners[7] = radius

                        path.moveTo(radius, 0f)
                        path.addRoundRect(0f, 0f, radius, height, corners, Path.Direction.CW)
                    }
                    Side.RIGHT -> {
                        corners[2] = radius
                        corners[3] = radius
                        corners[4] = radius
                        corners[5] = radius

                        path.moveTo(width - radius, 0f)
                        path.addRoundRect(width - radius, 0f, width, height, corners, Path.Direction.CW)
                    }
                }
            }
        }

        class TriangleOutside(width: Float) : Shape(width) {
            override fun draw(
                path: Path,
                width: Float,
                height: Float,
                side: Side
            ) {
                // this.width is the cap width and width is the view width; for a 200 px view with
                // a 16 px cap the right triangle spans x 184 to 200 with its tip at (200, height /
                // 2).
                when (side) {
                    Side.LEFT -> {
                        path.moveTo(this.width, 0f)
                        path.lineTo(this.width, height)
                        path.lineTo(0f, height / 2)
                        path.lineTo(this.width, 0f)
                    }
                    Side.RIGHT -> {
                        path.moveTo(width - this.width, 0f)
                        path.lineTo(width, height / 2)
                        path.lineTo(width - this.width, height)
                        path.lineTo(width - this.width, 0f)
                    }
                }
            }
        }

        /**
         * Fills the cap's strip except for a triangle cut into the outer edge, so the end shows a
         * notch whose tip sits at mid-height on the inner edge.
         */
        class TriangleInside(width: Float) : Shape(width) {
            override fun draw(
                path: Path,
                width: Float,
                height: Float,
                side: Side
            ) {
                when (side) {
                    Side.LEFT -> {
                        path.moveTo(0f, 0f)
                        path.lineTo(this.width, 0f)

                        path.lineTo(this.width, height)
                        path.lineTo(0f, height)
                        path.lineTo(this.width, height / 2)

                        path.lineTo(0f, 0f)
                    }
                    Side.RIGHT -> {
                        path.moveTo(width - this.width, 0f)
                        path.lineTo(width, 0f)
                        path.lineTo(width - this.width, height / 2)
                        path.lineTo(width, height)
                        path.lineTo(width - this.width, height)
                        path.lineTo(width - this.width, 0f)
                    }
                }
            }
        }
    }

    var shapeLeft: Shape = Shape.Rounded(8.dpToPx().toFloat())
        set(value) {
            field = value
            invalidate()
        }

    var shapeRight: Shape = Shape.Rounded(8.dpToPx().toFloat())
        set(value) {
            field = value
            invalidate()
        }

    var shapeColor: Int = Color.LTGRAY
        set(value) {
            field = value
            shapePaint.color = value
            invalidate()
        }

    private val shapePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapedTextView)
        // Assigning through the setter is what copies the color into shapePaint, which otherwise
        // keeps the Paint default of black; a missing attribute falls back to light gray.
        shapeColor = array.getColor(R.styleable.ShapedTextView_shapedTextColor, shapeColor)
        // An unset kind reads as 0 and an unset size falls back to the current cap width, so a
        // bare view gets 8 dp rounded caps on both sides.
        shapeLeft = createShape(
            array.getInt(R.styleable.ShapedTextView_shapedTextLeftShape, 0),
            array.getDimensionPixelSize(R.styleable.ShapedTextView_shapedTextLeftSize, shapeLeft.width.toInt())
        )

        shapeRight = createShape(
            array.getInt(R.styleable.ShapedTextView_shapedTextRightShape, 0),
            array.getDimensionPixelSize(R.styleable.ShapedTextView_shapedTextRightSize, shapeRight.width.toInt())
        )

        array.recycle()
    }

    private fun buildPath(width: Float, height: Float): Path {
        return Path().also {
            buildRect(it, width, height)
        }
    }

    /**
     * With a 200 px wide view and 16 px caps, the rectangle runs from x 16 to 184 and the caps
     * cover 0 to 16 and 184 to 200.
     */
    private fun buildRect(path: Path, width: Float, height: Float) {
        val left = shapeLeft.width
        val right = width - shapeRight.width
        path.moveTo(left, 0f)
        path.addRect(left, 0f, right, height, Path.Direction.CW)
        shapeLeft.draw(path, width, height, Side.LEFT)
        shapeRight.draw(path, width, height, Side.RIGHT)
    }

    /**
     * 1 gives an outward triangle, 2 an inward notch, and any other value a rounded strip whose
     * radius equals the size.
     */
    private fun createShape(enumValue: Int, width: Int): Shape {
        return when (enumValue) {
            1 -> Shape.TriangleOutside(width.toFloat())
            2 -> Shape.TriangleInside(width.toFloat())
            else -> Shape.Rounded(width.toFloat())
        }
    }

    /**
     * The path is filled before super.onDraw so the text lands on top of the shape.
     */
    override fun onDraw(canvas: Canvas) {
        canvas?.drawPath(
            buildPath(
                width.toFloat(),
                height.toFloat()
            ),
            shapePaint
        )
        super.onDraw(canvas)
    }
}
