/*
 * Gives the content frame a rounded outline whose corner radius is the card's radius minus the
 * inset, e.g. 16 − 4.69 ≈ 11.31, so the two curves stay roughly concentric.
 */
package com.brivivel.android.app.floatingwindow

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.cardview.widget.CardView

class RoundContentOutlineProvider(
    private val cardView: CardView,
    private val inset: Float
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, cardView.radius - inset)
    }
}
