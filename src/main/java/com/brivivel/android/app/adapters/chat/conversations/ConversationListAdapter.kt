/*
 * Displays conversation rows and progress rows in a list adapter by picking a view type per item,
 * inflating the matching holder and binding it. Conversation rows get three click handlers, each
 * built from one of the adapter's nullable callback properties and paired with that row's
 * conversation. Progress rows show their progress view when attached to the window and hide it
 * when detached.
 */
package com.brivivel.android.app.adapters.chat.conversations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.Conversation
import app.chat.conversations.viewholders.ConversationClickListener
import app.chat.conversations.viewholders.ConversationItemClickListener
import app.chat.conversations.viewholders.ConversationRowClickListener
import app.chat.conversations.viewholders.ConversationViewHolder
import app.chat.conversations.viewholders.ProgressViewHolder

class ConversationListAdapter : AbstractAdapterKt<ConversationListItem, BaseViewHolderKt<out ConversationListItem>>() {

    /**
     * Callback for a tap on a conversation row's content view; its value is read when the row
     * binds, so set it before items are bound.
     */
    var conversationClickListener: ((Conversation) -> Unit)? = null

    /**
     * Callback for the row's delete menu item, taken at bind time in the same way.
     */
    var deleteClickListener: ((Conversation) -> Unit)? = null

    /**
     * Callback for the row's mute menu item, also taken at bind time.
     */
    var muteClickListener: ((Conversation) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseViewHolderKt<out ConversationListItem>, position: Int) {
        val item = items[position]
        // Only conversation items get click wiring; the cast below relies on getItemViewType
        // having made a ConversationViewHolder for this position.
        if (item is ConversationListItem.ConversationItem) {
            val cHolder = holder as ConversationViewHolder
            cHolder.onBind(item)
            val conversation = item.conversationHelper.conversation

            // Each listener gets the callback's current value, not the property, so reassigning a
            // callback reaches this row only after it is bound again.
            cHolder.contentView.setOnClickListener(ConversationClickListener(conversationClickListener, conversation))
            cHolder.menuItemMute.setOnClickListener(ConversationRowClickListener(muteClickListener, conversation))
            cHolder.menuItemDelete.setOnClickListener(ConversationItemClickListener(deleteClickListener, conversation))
        } else {
            (holder as BaseViewHolderKt<ConversationListItem>).onBind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out ConversationListItem> {
        // viewType comes from getItemViewType, and any value other than the two constants throws.
        when (viewType) {
            TYPE_CONVERSATION -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_item_conversation, parent, false)
                return ConversationViewHolder(view)
            }
            TYPE_PROGRESS -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_item_progress, parent, false)
                return ProgressViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    /**
     * The when covers every subclass of the sealed item type, so adding a subclass fails to
     * compile here until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ConversationListItem.ConversationItem -> TYPE_CONVERSATION
        is ConversationListItem.ProgressItem -> TYPE_PROGRESS
    }

    /**
     * Showing on attach and hiding on detach keeps the progress view visible only while its row is
     * attached.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolderKt<out ConversationListItem>) {
        if (holder is ProgressViewHolder) {
            holder.progressView.show()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolderKt<out ConversationListItem>) {
        if (holder is ProgressViewHolder) {
            holder.progressView.hide()
        }
    }

    companion object {
        /**
         * These values must match between getItemViewType and onCreateViewHolder.
         */
        private const val TYPE_CONVERSATION = 0
        private const val TYPE_PROGRESS = 1
    }
}
