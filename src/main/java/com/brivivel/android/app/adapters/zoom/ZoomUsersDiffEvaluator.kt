/*
 * Compares old and new lists of Long ids for diffing and treats two entries as the same item when
 * their ids are equal.
 */
package com.brivivel.android.app.adapters.zoom

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator

class ZoomUsersDiffEvaluator(oldItems: List<Long>, newItems: List<Long>)
    : AbstractDiffEvaluator<Long>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems!![oldItemPosition] == newItems!![newItemPosition]
    }

    /**
     * Contents use the same id check, so no entry is ever reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems!![oldItemPosition] == newItems!![newItemPosition]
    }
}
