package com.brivivel.android.app.fragments

import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt

abstract class AbstractBottomSheetMenuAdapter<T : BottomMenuItem, V : BaseViewHolderKt<out T>> : AbstractAdapterKt<T, V>() {

    var clickListener: ((T) -> Unit)? = null

    override fun onBindViewHolder(holder: V, position: Int) {
        // V binds items of type T; the projection only hides that from the compiler.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolderKt<T>).onBind(items[position])
        val item = items[position]
        // The item is captured at bind time, so a click reports the item this holder was last
        // bound to. Clicks do nothing while clickListener is null.
        holder.itemView.setOnClickListener { clickListener?.invoke(item) }
    }

}
