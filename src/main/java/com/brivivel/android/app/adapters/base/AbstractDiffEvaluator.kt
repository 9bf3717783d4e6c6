/*
 * Computes a DiffUtil result between two item lists at most once and applies it to an
 * AbstractAdapterKt. Subclasses still supply the item comparisons that DiffUtil.Callback requires.
 */
package com.brivivel.android.app.adapters.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.AdapterListUpdateCallback

abstract class AbstractDiffEvaluator<T>(val oldItems: List<T>, val newItems: List<T>) : DiffUtil.Callback() {
    var diffResult: DiffUtil.DiffResult? = null

    fun <V : RecyclerView.ViewHolder> applyDiff(adapter: AbstractAdapterKt<T, V>) {
        calculate()
        // With the default rule, an empty oldItems skips the diff and leaves diffResult null, so
        // the adapter falls back to a full refresh.
        diffResult?.let { it.dispatchUpdatesTo(AdapterListUpdateCallback(adapter)) } ?: adapter.notifyDataSetChanged()
    }

    open fun isDiffRequired() = oldItems.isNotEmpty()

    fun calculate() {
        if (diffResult != null || !isDiffRequired())
            return
        diffResult = DiffUtil.calculateDiff(this)
    }

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size
}
