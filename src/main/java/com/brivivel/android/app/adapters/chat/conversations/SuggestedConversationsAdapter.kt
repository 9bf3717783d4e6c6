/*
 * Shows title, progress and suggestion rows by mapping each item type to a view type, inflating
 * its layout and binding it. Only suggestion rows get a click handler, which passes the row's
 * outline to onSuggestionClick.
 */
package com.brivivel.android.app.adapters.chat.conversations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.ConversationOutline
import app.chat.conversations.viewholders.SearchMessageViewHolder
import app.chat.conversations.viewholders.SuggestedConversationViewHolder
import app.chat.conversations.viewholders.SuggestedTitleViewHolder

class SuggestedConversationsAdapter : AbstractAdapterKt<SuggestedConversationListItem, BaseViewHolderKt<out SuggestedConversationListItem>>() {

    /**
     * Read at click time rather than bind time, so reassigning it affects rows already bound;
     * while null, clicks on suggestions do nothing.
     */
    var onSuggestionClick: ((ConversationOutline) -> Unit)? = null


    override fun onBindViewHolder(holder: BaseViewHolderKt<out SuggestedConversationListItem>, position: Int) {
        val item = items[position]
        when (item) {
            is SuggestedConversationListItem.SuggestedItem -> {
                // The cast relies on getItemViewType mapping SuggestedItem to TYPE_SUGGESTION,
                // whose holder is a SuggestedConversationViewHolder.
                val suggested = holder as SuggestedConversationViewHolder
                suggested.onBind(item)
                // A new listener is set on every bind, replacing the one from the holder's
                // previous item, so a recycled view reports the outline it now shows.
                suggested.itemView.setOnClickListener {
                    onSuggestionClick?.invoke(item.conversation)
                }
            }
            else -> (holder as BaseViewHolderKt<SuggestedConversationListItem>).onBind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out SuggestedConversationListItem> {
        when (viewType) {
            TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_item_chat_suggestion_title, parent, false)
                return SuggestedTitleViewHolder(view)
            }
            TYPE_PROGRESS -> {
                // Progress rows reuse the suggestion title layout but are bound through
                // SearchMessageViewHolder.
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_item_chat_suggestion_title, parent, false)
                return SearchMessageViewHolder(view)
            }
            TYPE_SUGGESTION -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_item_conversation_suggested, parent, false)
                return SuggestedConversationViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    /**
     * The when covers the whole sealed type, and its three values must stay aligned with the
     * branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SuggestedConversationListItem.TitleItem -> TYPE_TITLE
        is SuggestedConversationListItem.ProgressItem -> TYPE_PROGRESS
        is SuggestedConversationListItem.SuggestedItem -> TYPE_SUGGESTION
    }


    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_PROGRESS = 1
        private const val TYPE_SUGGESTION = 2
    }
}
