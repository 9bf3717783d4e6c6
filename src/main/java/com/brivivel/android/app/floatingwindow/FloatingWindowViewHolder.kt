/*
 * Looks up the floating window's views inside its card and insets the content frame so the card's
 * rounded corners never cover it. The inset is reduced by the card's content padding. The frame
 * gets a rounded outline that clips its children to the inner corner curve.
 */
package com.brivivel.android.app.floatingwindow

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.android.app.R
import com.brivivel.android.app.widget.ToggleImageButton
import kotlin.math.sqrt

class FloatingWindowViewHolder(windowView: CardView) {
    val cardView: CardView = windowView
    val contentFrame: FrameLayout
    val titleText: TextView
    val expandButton: ToggleImageButton
    val closeButton: ImageView

    init {
        // Inset that keeps the content inside the card's rounded corners
        val cornerRadius = cardView.radius
        // Inset where a corner arc meets its 45° diagonal: (√2−1)·cornerRadius/√2, about 4.69 for 16.
        val inset = (sqrt(2.0f) - 1) * cornerRadius / sqrt(2.0f)

        contentFrame = findView(R.id.window_content)

        val layoutParams = contentFrame
            .layoutParams as ConstraintLayout.LayoutParams
        // Card padding already insets the content, so only the remainder is added as margin, never
        // below 0. With inset 4.69 and padding 2, the margin is 2.69, truncated to 2.
        layoutParams.leftMargin = Math.max(inset - windowView.contentPaddingLeft, 0.0f).toInt()
        layoutParams.topMargin = Math.max(inset - windowView.contentPaddingTop, 0.0f).toInt()
        layoutParams.rightMargin = Math.max(inset - windowView.contentPaddingRight, 0.0f).toInt()
        layoutParams.bottomMargin = Math.max(inset - windowView.contentPaddingBottom, 0.0f).toInt()

        contentFrame.outlineProvider = RoundContentOutlineProvider(windowView, inset)
        // Without clipToOutline the outline shapes only the shadow, and the content would still
        // draw square corners.
        contentFrame.clipToOutline = true

        titleText = findView(R.id.text_window_title)

        expandButton = findView(R.id.button_window_expand)
        closeButton = findView(R.id.button_window_close)
    }

    fun <V: View> findView(id: Int): V {
        // A missing id throws instead of returning null, which keeps every holder field non-null.
        return cardView.findViewById(id)
                ?: throw IllegalArgumentException("View not found: $id")
    }
}
