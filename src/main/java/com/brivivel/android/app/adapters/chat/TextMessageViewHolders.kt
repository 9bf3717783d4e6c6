/*
 * Reads a theme color attribute from the holder's context, falls back to white when it is not
 * resolved, and recycles the TypedArray.
 */
package com.brivivel.android.app.adapters.chat

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

@ColorInt
internal fun RecyclerView.ViewHolder.getColorAttribute(attributeId: Int): Int {
    val a = itemView.context.obtainStyledAttributes(intArrayOf(attributeId))
    val result = a.getColor(0, Color.WHITE)
    a.recycle()
    return result
}
