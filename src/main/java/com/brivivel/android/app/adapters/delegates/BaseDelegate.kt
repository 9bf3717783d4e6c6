/*
 * Adapter delegate that claims list elements by runtime class and hands binding to a typed hook.
 * isForViewType accepts any instance of itemClass, subclasses included, and the untyped
 * onBindViewHolder casts the holder and item before calling the typed overload, whose default only
 * installs the click listener.
 */
package com.brivivel.android.app.adapters.delegates

import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * AdapterDelegate that knows about click listener and the way to identify viewHolders.
 */
abstract class BaseDelegate<Item, ItemViewHolder : RecyclerView.ViewHolder>
    (private val itemClass : Class<Item>) : AdapterDelegate<List<*>>() {

    var clickListener : Consumer<Item>? = null

    /**
     * A null element fails isInstance, so no delegate of this kind claims it.
     */
    public override fun isForViewType(objects: List<*>, position: Int) =
            itemClass.isInstance(objects[position])

    public abstract override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    // suppressed because delegate presumes that called method will only pass elements of type Item
    @SuppressWarnings("unchecked")
    public override fun onBindViewHolder(objects: List<*>,
                                         position: Int,
                                         viewHolder: RecyclerView.ViewHolder,
                                         payloads: List<Any>)
    {
        // Null elements are skipped without binding, so the holder keeps its previous contents.
        val item = objects[position] ?: return

        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(viewHolder as ItemViewHolder, item as Item)
    }

    /**
     * Overrides that do not call super lose the click handling.
     */
    open fun onBindViewHolder(holder: ItemViewHolder, item: Item) {
        holder.itemView.setOnClickListener { clickListener?.accept(item) }
    }

}
