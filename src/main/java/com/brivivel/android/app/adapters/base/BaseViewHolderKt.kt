/*
 * Base view holder that binds one item and ties onAppear and onDisappear to its row being attached
 * to or detached from a window, for subclasses to override.
 */
package com.brivivel.android.app.adapters.base

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolderKt<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                onAppear()
            }

            override fun onViewDetachedFromWindow(v: View) {
                onDisappear()
            }
        })
    }

    val context: Context
        get() = itemView.context

    open fun onBind(data: T) {
    }

    open fun onAppear() {
    }

    open fun onDisappear() {
    }

    fun onClick(data: T, action: (T) -> Unit) {
        // Each call replaces the previous listener, so a recycled row reports its current item.
        itemView.setOnClickListener { action(data) }
    }
}
