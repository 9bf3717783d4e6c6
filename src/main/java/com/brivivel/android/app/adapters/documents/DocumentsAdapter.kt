/*
 * Adapter that shows documents, plus a see-all row, in a list, using card or plain layouts for
 * documents as set at construction. getItemViewType maps each item to a view type, and
 * onCreateViewHolder inflates the holder for that type and for showCards. onBindViewHolder then
 * binds the holder and hooks clicks to the two optional listeners. The casts made while binding
 * rely on creation having built the matching holder class.
 */
package com.brivivel.android.app.adapters.documents

import android.view.LayoutInflater
import app.ui.documents.DocumentIconViewHolder as DocumentCardViewHolder
import app.ui.documents.DocumentSizeViewHolder as DocumentListViewHolder
import app.ui.documents.SeeAllViewHolder
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt

/**
 * showCards is a val, so the holder class picked in onCreateViewHolder matches the cast made later
 * in handleDocumentViewHolder.
 */
class DocumentsAdapter(private val showCards: Boolean = false) :
        AbstractAdapterKt<DocumentListItem, BaseViewHolderKt<out DocumentListItem>>() {

    companion object {
        private const val TYPE_DOCUMENT = 0
        private const val TYPE_SEE_ALL = 1
    }

    var documentListener: ((DocumentListItem.DocumentItem) -> Unit)? = null
    var seeAllListener: (() -> Unit)? = null

    /**
     * The when covers both subclasses of the sealed class, so it needs no else branch; for
     * example, a SeeAllItem at any position yields 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DocumentListItem.DocumentItem -> TYPE_DOCUMENT
            is DocumentListItem.SeeAllItem -> TYPE_SEE_ALL
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderKt<out DocumentListItem>, position: Int) {
        val item = items[position]

        when (item) {
            is DocumentListItem.DocumentItem -> handleDocumentViewHolder(holder, item)
            is DocumentListItem.SeeAllItem -> {
                (holder as SeeAllViewHolder).onBind(item)
                // seeAllListener is read when the row is clicked, not when it is bound, so a
                // listener set after binding still takes effect; if it is null, the click does
                // nothing.
                holder.showAllButton.setOnClickListener {
                    seeAllListener?.invoke()
                }
            }
        }
    }

    private fun handleDocumentViewHolder(holder: BaseViewHolderKt<out DocumentListItem>, item: DocumentListItem.DocumentItem) {
        when {
            // The two branches differ only in the holder class they cast to, which must be the
            // class inflated for the same showCards value.
            showCards -> (holder as DocumentCardViewHolder).apply {
                onBind(item)
                this.itemView.setOnClickListener { documentListener?.invoke(item) }
            }
            else -> (holder as DocumentListViewHolder).apply {
                onBind(item)
                this.itemView.setOnClickListener { documentListener?.invoke(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out DocumentListItem> {
        return when (viewType) {
            // A document row inflates either the card layout or the plain layout, decided only by
            // showCards and never by the item itself.
            TYPE_DOCUMENT -> {
                when {
                    showCards -> DocumentCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_document_card, parent, false))
                    else -> DocumentListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_document, parent, false))
                }
            }
            TYPE_SEE_ALL -> SeeAllViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_arrow_all, parent, false))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

}
