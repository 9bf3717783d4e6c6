@file:JvmName("RecyclerViewExtensionsKt")

package com.brivivel.android.app.widget.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Where a linear list is scrolled to: its first visible item and how far that item's top sits
 * from the list's top; null when no item is laid out.
 */
fun RecyclerView.getListPosition(): ListPosition? {
    val manager = layoutManager as? LinearLayoutManager ?: return null
    val item = manager.findFirstVisibleItemPosition()
    if (item == RecyclerView.NO_POSITION) return null
    val view = manager.findViewByPosition(item) ?: return null
    return ListPosition(item, view.top - paddingTop)
}
