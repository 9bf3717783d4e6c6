/*
 * RecyclerView adapter that forwards view type lookup, holder creation and both bind variants to
 * an AdapterDelegatesManager filled with the delegates given to the constructor. Subclasses supply
 * items, which is read again on every call, so it must hold an element at every position the
 * adapter reports.
 */
package com.brivivel.android.app.adapters.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

abstract class BaseDelegatingAdapter(vararg delegates: BaseDelegate<*, *>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager: AdapterDelegatesManager<List<*>>

    init {
        val manager =
        AdapterDelegatesManager<List<*>>()
        // Delegates are registered in the order they were passed, and each gets its own view type
        // from the manager.
        for (delegate in delegates) {
            manager.addDelegate(delegate)
        }

        delegatesManager = manager
    }

    abstract val items: List<Any>

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The manager takes a list of non-null Any, so the payload list is cast; no elements are
        // copied or checked.
        @Suppress("UNCHECKED_CAST")
        delegatesManager.onBindViewHolder(items, position, holder, payloads as MutableList<Any>)
    }
}
