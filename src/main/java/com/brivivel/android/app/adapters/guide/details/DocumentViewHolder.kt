/*
 * Binds a DocumentItem row whose item view is itself a horizontal RecyclerView backed by one
 * DocumentsAdapter. Document and see-all click listeners are forwarded to that adapter, and each
 * bind hands it the row's document list.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.adapters.documents.DocumentListItem
import com.brivivel.android.app.adapters.documents.DocumentsAdapter
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration

/**
 * The item view must be a RecyclerView, because the cast in init throws for any other view.
 */
class DocumentViewHolder(itemView: View) : BaseViewHolderKt<DetailsItem.DocumentItem>(itemView) {
    private val documentsAdapter = DocumentsAdapter(true)
    /**
     * Pixel gap that BetweenItemsDecoration puts between neighbouring documents.
     */
    private val space = context.resources.getDimensionPixelOffset(R.dimen.margin_small)

    init {
        with(itemView as RecyclerView) {
            itemView.adapter = documentsAdapter
            itemView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemView.addItemDecoration(BetweenItemsDecoration(space))
        }
    }

    /**
     * Passing null replaces any listener already set on the adapter.
     */
    fun onDocumentClick(listener: ((DocumentListItem.DocumentItem) -> Unit)?) {
        documentsAdapter.documentListener = listener
    }

    fun onSeeAllClick(listener: (() -> Unit)?) {
        documentsAdapter.seeAllListener = listener
    }

    override fun onBind(data: DetailsItem.DocumentItem) {
        // The adapter instance is kept across binds, and only its contents are replaced.
        documentsAdapter.swap(data.documents)
    }
}
