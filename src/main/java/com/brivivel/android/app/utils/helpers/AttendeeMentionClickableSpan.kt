/*
 * Clickable span that paints its text in a fixed mention color with no underline. Each tap runs a
 * no-argument callback, which ignores the view that was tapped.
 */
package com.brivivel.android.app.utils.helpers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class AttendeeMentionClickableSpan(
        private val mentionColor: Int,
        private val onClick: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = mentionColor
        ds.isUnderlineText = false
    }
}
