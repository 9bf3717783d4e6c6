/*
 * A text view whose compound drawables are tinted with its current text colours, reapplied
 * whenever either setTextColor overload is called after construction.
 */
package com.brivivel.android.app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

open class TintedTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    // Stays false while the superclass constructor runs and calls setTextColor
    private var initialized: Boolean = true

    /**
     * Runs after initialized is set, so it copies whatever text colours the attributes or style
     * set during the super constructor.
     */
    init {
        TextViewCompat.setCompoundDrawableTintList(this, textColors)
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        // A single int becomes a one-colour list, so every state gets the same tint.
        if (initialized) TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }

    override fun setTextColor(colors: ColorStateList?) {
        super.setTextColor(colors)
        if (initialized) TextViewCompat.setCompoundDrawableTintList(this, colors)
    }
}
