/*
 * Binds each news item to one row layout and passes taps on a row to an optional listener, along
 * with the tapped item.
 */
package com.brivivel.android.app.adapters.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import app.guide.items.NewsViewHolder

class NewsAdapter : AbstractAdapterKt<NewsItem, BaseViewHolderKt<NewsItem>>() {

    var onNewsClickListener: ((NewsItem) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseViewHolderKt<NewsItem>, position: Int) {
        val item = items[position]
        holder.onBind(item)

        // onNewsClickListener is looked up at click time, so it can be set after binding; each
        // rebind replaces the row's earlier click handler.
        holder.itemView.setOnClickListener {
            onNewsClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<NewsItem> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_news, parent, false)
        return NewsViewHolder(view)
    }

}
