package com.brivivel.android.app.adapters.base

inline fun <Item, reified Holder : BaseViewHolderKt<Item>> BaseViewHolderKt<*>.bind(item: Item, beforeBind: Holder.(item: Item) -> Unit = {}, afterBind: Holder.(item: Item) -> Unit = {}) {
    // Holder is reified, so this cast is checked and throws ClassCastException if the holder has
    // another type.
    val holder = this as Holder
    holder.beforeBind(item)
    holder.onBind(item)
    holder.afterBind(item)
}

/**
 * Puts items in the adapter; with notifyItemChanged false the caller dispatches the changes
 * itself, as from a DiffUtil result.
 */
fun <T> AbstractAdapterKt<T, *>.swap(items: List<T>, notifyItemChanged: Boolean = true) =
    swap(items, notifyDataChanged = notifyItemChanged)
