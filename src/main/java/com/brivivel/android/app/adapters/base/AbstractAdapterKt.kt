/*
 * Base RecyclerView adapter holding a read-only list that only swap replaces. The item count
 * follows that list, and subclasses read from it by position when binding.
 */
package com.brivivel.android.app.adapters.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractAdapterKt<T, V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>() {
    var items: List<T> = ArrayList()
        private set

    fun <Holder : V> ViewGroup.create(res: Int, createHolder: (View) -> Holder): Holder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(res, this, false);
        return createHolder(view)
    }

    override fun getItemCount() = items.size

    @JvmOverloads
    fun swap(items: List<T>, notifyDataChanged: Boolean = true) {
        this.items = items
        if (notifyDataChanged)
            notifyDataSetChanged()
    }
}
