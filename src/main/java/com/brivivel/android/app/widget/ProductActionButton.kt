/*
 * A two-part horizontal button built from an action label on the left and a price label on the
 * right, both ShapedTextView children inflated into this LinearLayout. XML attributes read at
 * construction set the corner radius, arrow width, center spacing, padding, text size and initial
 * labels. show() sets the texts and hides empty ones. updateCorners() then picks rounded or
 * arrow-joined inner edges from which children are visible. updateLayout() compares the measured
 * text widths with the available width to decide which children take layout weight, and it re-runs
 * on every size change.
 */
package com.brivivel.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.brivivel.android.app.R
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.widget.shapedtextview.ShapedTextView

class ProductActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Clicks go to the action child only, not to the whole layout.
     */
    var actionOnClickListener: View.OnClickListener? = null
        set(listener) {
            field = listener
            productActionView.setOnClickListener(listener)
        }

    var priceOnClickListener: View.OnClickListener? = null
        set(listener) {
            field = listener
            productPriceView.setOnClickListener(listener)
        }

    // Properties
    private var forceStretchViews = false
        set(value) {
            // Re-measures only on a real change. During init, width is still 0, so updateLayout
            // returns early.
            if (field != value) {
                field = value
                updateLayout()
            }
        }
        get() = field

    /**
     * Initializers assign the backing field without calling the setter, so the shapes below start
     * from their own 8dp values. Later assignments rebuild the rounded shape and reapply the
     * corners.
     */
    private var cornerRadius = 8.dpToPx()
        set(value) {
            field = value
            shapeRounded = ShapedTextView.Shape.Rounded(value.toFloat())
            updateCorners()
        }

    /**
     * Also used by updateCorners to pull the price view left under the action view's arrow.
     */
    private var arrowWidth = 8.dpToPx()
        set(value) {
            field = value
            shapeTriangleOutside = ShapedTextView.Shape.TriangleOutside(value.toFloat())
            shapeTriangleInside = ShapedTextView.Shape.TriangleInside(value.toFloat())
            updateCorners()
        }

    /**
     * The gap between the two parts; it counts toward used width only when both are visible.
     */
    private var spacing = 2.dpToPx()
        set(value) {
            field = value
            updateCorners()
        }

    // Shapes
    private var shapeTriangleOutside = ShapedTextView.Shape.TriangleOutside(8.dpToPx().toFloat())

    private var shapeTriangleInside = ShapedTextView.Shape.TriangleInside(8.dpToPx().toFloat())

    private var shapeRounded = ShapedTextView.Shape.Rounded(8.dpToPx().toFloat())

    // Views
    private val productActionView: ShapedTextView
    private val productPriceView: ShapedTextView

    init {
        orientation = LinearLayout.HORIZONTAL
        // Attaching to this makes the children direct children, so their layoutParams are
        // LinearLayout.LayoutParams, which applyStretch casts to.
        LayoutInflater.from(context).inflate(R.layout.view_product_action_button, this, true)

        productActionView = findViewById<ShapedTextView>(R.id.get_product_button)
        productPriceView = findViewById<ShapedTextView>(R.id.product_price_button)

        // Styling by attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProductActionButton)

        // Each attribute falls back to the current value. The setters call updateCorners, so the
        // children must already be found above.
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ProductActionButton_pab_cornerRadius, cornerRadius)
        arrowWidth = typedArray.getDimensionPixelSize(R.styleable.ProductActionButton_pab_arrowWidth, arrowWidth)
        spacing = typedArray.getDimensionPixelSize(R.styleable.ProductActionButton_pab_centerSpacing, spacing)
        forceStretchViews = typedArray.getBoolean(R.styleable.ProductActionButton_pab_forceStretchViews, forceStretchViews)

        // Int.MIN_VALUE marks an absent attribute, keeping the layout's own padding; only top and
        // bottom are replaced here.
        val defaultPaddingVertical = typedArray.getDimensionPixelSize(R.styleable.ProductActionButton_pab_textPaddingVertical, Int.MIN_VALUE)
        if (defaultPaddingVertical != Int.MIN_VALUE) {
            productActionView.setPadding(productActionView.paddingLeft, defaultPaddingVertical, productActionView.paddingRight, defaultPaddingVertical)
            productPriceView.setPadding(productPriceView.paddingLeft, defaultPaddingVertical, productPriceView.paddingRight, defaultPaddingVertical)
        }

        val defaultPaddingHorizontal = typedArray.getDimensionPixelSize(R.styleable.ProductActionButton_pab_textPaddingHorizontal, Int.MIN_VALUE)
        if (defaultPaddingHorizontal != Int.MIN_VALUE) {
            productActionView.setPadding(defaultPaddingHorizontal, productActionView.paddingTop, defaultPaddingHorizontal, productActionView.paddingBottom)
            productPriceView.setPadding(defaultPaddingHorizontal, productPriceView.paddingTop, defaultPaddingHorizontal, productPriceView.paddingBottom)
        }

        // NaN marks an absent size. getDimension already returns pixels, so the size is applied as
        // COMPLEX_UNIT_PX.
        val textSize = typedArray.getDimension(R.styleable.ProductActionButton_pab_textSize, Float.NaN)
        if (!textSize.isNaN()) {
            productActionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            productPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        // Missing labels become empty strings, which show() turns into hidden children.
        show(typedArray.getString(R.styleable.ProductActionButton_pab_actionText) ?: "", typedArray.getString(R.styleable.ProductActionButton_pab_priceText) ?: "")

        typedArray.recycle()
    }

    /**
     * Width the label needs: measured text plus total padding and start/end margins. For example,
     * 100px text with 16px padding each side and no margins gives 132. A hidden view counts as 0.
     */
    private fun computeTextViewWidth(textView: TextView): Float {
        if (textView.visibility != View.VISIBLE) return 0f

        val textWidth = textView.paint.measureText(textView.text.toString())
        val marginL = if (textView.layoutParams is ViewGroup.MarginLayoutParams) {
            (textView.layoutParams as ViewGroup.MarginLayoutParams).marginStart
        } else 0

        val marginR = if (textView.layoutParams is ViewGroup.MarginLayoutParams) {
            (textView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        } else 0

        return textView.totalPaddingStart + marginL + textWidth + textView.totalPaddingEnd + marginR
    }

    /**
     * Before the first layout pass, the weight change is posted to run later. The flags are
     * captured as they are now.
     */
    private fun applyStretchSafe(stretchAction: Boolean, stretchPrice: Boolean) {
        if (isLaidOut) {
            applyStretch(stretchAction, stretchPrice)
        } else {
            post { applyStretch(stretchAction, stretchPrice) }
        }
    }

    private fun applyStretch(stretchAction: Boolean, stretchPrice: Boolean) {
        applyStretch(productActionView, stretchAction)
        applyStretch(productPriceView, stretchPrice)
    }

    /**
     * Weight 1 with width 0 shares the leftover space; weight 0 with WRAP_CONTENT keeps natural
     * width. Params are reassigned only when the weight differs, which requests a new layout.
     */
    private fun applyStretch(textView: View, shouldStretch: Boolean): Boolean {
        val layoutParam = textView.layoutParams

        val weight = if (shouldStretch) 1f else 0f

        if ((layoutParam as LinearLayout.LayoutParams).weight != weight) {
            layoutParam.weight = weight
            layoutParam.width = if (shouldStretch) 0 else LinearLayout.LayoutParams.WRAP_CONTENT
            textView.layoutParams = layoutParam
            return true
        }

        return false
    }

    private fun updateLayout() {
        // Not measured yet; onSizeChanged runs this again once width is known.
        if (width == 0) return
        val widthAction = computeTextViewWidth(productActionView)
        val widthPrice = computeTextViewWidth(productPriceView)
        val isActionBtnVisible = productActionView.visibility == View.VISIBLE
        // Example: width 300, both visible, spacing 6, no padding gives usable 294. Action 200
        // plus price 120 is 320, which is more than 294, so the views stretch.
        val usableSpace = (width - (if (isActionBtnVisible && productPriceView.visibility == View.VISIBLE) spacing else 0)) - paddingStart - paddingEnd

        val stretchButtons = forceStretchViews || widthAction + widthPrice > usableSpace

        // Continuing the example, 120 is not more than 294 / 2 = 147 (integer division), so the
        // price keeps its width and the action fills the rest. With the action hidden, the price
        // stretches alone.
        val stretchPriceButton = stretchButtons && (widthPrice > usableSpace / 2 || !isActionBtnVisible)
        applyStretchSafe(stretchButtons, stretchPriceButton)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The stretch decision depends on the new width.
        updateLayout()
    }

    private fun updateCorners() {
        // Outer corners are always rounded.
        productActionView.shapeLeft = shapeRounded
        productPriceView.shapeRight = shapeRounded

        if (productActionView.visibility == View.VISIBLE && productPriceView.visibility == View.VISIBLE) {
            // Both are visible, adjust corners to fit arrows
            productActionView.shapeRight = shapeTriangleOutside
            productPriceView.shapeLeft = shapeTriangleInside
            val layoutParams = productPriceView.layoutParams as ViewGroup.MarginLayoutParams
            // With spacing 2dp and arrow 8dp, the margin is -6dp, shifting the price view left so
            // its inward triangle meets the action view's outward point.
            layoutParams.leftMargin = spacing - arrowWidth
            productPriceView.layoutParams = layoutParams
        } else {
            // One or none are visible, both corners should be rounded
            productActionView.shapeRight = shapeRounded
            productPriceView.shapeLeft = shapeRounded
            val layoutParams = productPriceView.layoutParams as ViewGroup.MarginLayoutParams
            // Without arrows there is no overlap, so the plain spacing is used.
            layoutParams.leftMargin = spacing
            productPriceView.layoutParams = layoutParams
        }
    }

    fun show(actionLabel: String, priceLabel: String) {
        productActionView.text = actionLabel
        productActionView.isVisible = actionLabel.isNotEmpty()

        productPriceView.text = priceLabel
        productPriceView.isVisible = priceLabel.isNotEmpty()

        // Corners come first because visibility, just set, decides the shapes. Layout follows and
        // does nothing until the view has a width.
        updateCorners()
        updateLayout()
    }
}
