/*
 * Renders a list of ChannelListItem values in a RecyclerView with five view types. getItemViewType
 * maps each sealed subclass to a type constant, onCreateViewHolder inflates the matching layout
 * and holder for that constant, and onBindViewHolder casts the holder back by the item's class and
 * wires in the click callbacks stored on the adapter. The three channel kinds share one layout but
 * get different holders and different menu actions. Progress rows show their wheel only while
 * attached to the window.
 */
package com.brivivel.android.app.adapters.chat.channels

import android.view.View
import android.view.ViewGroup
import app.chat.channellist.AvailableChannelViewHolder
import app.chat.channellist.ClosedChannelViewHolder
import app.chat.channellist.ConversationClickListenerAlt
import app.chat.channellist.ConversationClickListenerSecond
import app.chat.channellist.ConversationClickListenerThird
import app.chat.channellist.GroupHeaderViewHolder
import app.chat.channellist.JoinedChannelViewHolder
import app.util.CommonHelpers
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.progress.MaterialProgressView

class ChannelListAdapter : AbstractAdapterKt<ChannelListItem, BaseViewHolderKt<out ChannelListItem>>() {
    /**
     * Each callback's current value is handed to a holder when it is bound, so assigning a
     * callback later only reaches holders bound after that.
     */
    var conversationClickListener: ((Conversation) -> Unit)? = null
    var muteClickListener: ((Conversation) -> Unit)? = null
    var leaveClickListener: ((Conversation) -> Unit)? = null

    companion object {
        /**
         * The constants must stay distinct and agree between getItemViewType and
         * onCreateViewHolder; a value missing from onCreateViewHolder ends in the
         * IllegalArgumentException branch.
         */
        private val TYPE_JOINED_CHANNEL = 0
        private val TYPE_CLOSED_CHANNEL = 1
        private val TYPE_AVAILABLE_CHANNEL = 2
        private val TYPE_PROGRESS = 3
        private val TYPE_GROUP = 4
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The when is exhaustive over the sealed class, so a new ChannelListItem subclass will not
        // compile here until it gets a type constant.
        return when (item) {
            is ChannelListItem.JoinedChannelItem -> TYPE_JOINED_CHANNEL
            is ChannelListItem.ClosedChannelItem -> TYPE_CLOSED_CHANNEL
            is ChannelListItem.AvailableChannelItem -> TYPE_AVAILABLE_CHANNEL
            is ChannelListItem.ProgressItem -> TYPE_PROGRESS
            is ChannelListItem.GroupItem -> TYPE_GROUP
        }
    }

    /**
     * The casts hold because getItemViewType and onCreateViewHolder pair each item class with one
     * holder class; changing either mapping alone breaks them at runtime.
     */
    override fun onBindViewHolder(holder: BaseViewHolderKt<out ChannelListItem>, position: Int) {
        val item = items[position]
        when (item) {
            is ChannelListItem.JoinedChannelItem -> {
                (holder as JoinedChannelViewHolder).onBind(item)
                val conversation = item.conversationHelper.conversation
                holder.bindClickListener(conversation, conversationClickListener)
                // Joined channels get both mute and leave actions, closed channels only leave, and
                // available channels only the row click; the listener objects are rebuilt on every
                // bind so they capture the conversation now shown in a recycled row.
                holder.menuItemMute.setOnClickListener(ConversationClickListenerThird(muteClickListener, conversation))
                holder.menuItemLeave.setOnClickListener(ConversationClickListenerSecond(leaveClickListener, conversation))
            }
            is ChannelListItem.ClosedChannelItem -> {
                (holder as ClosedChannelViewHolder).onBind(item)
                val conversation = item.conversationHelper.conversation
                holder.bindClickListener(conversation, conversationClickListener)
                holder.menuItemLeave.setOnClickListener(ConversationClickListenerAlt(leaveClickListener, conversation))
            }
            is ChannelListItem.AvailableChannelItem -> {
                (holder as AvailableChannelViewHolder).onBind(item)
                holder.bindClickListener(item.conversationHelper.conversation, conversationClickListener)
            }
            else -> (holder as BaseViewHolderKt<ChannelListItem>).onBind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out ChannelListItem> {
        return when (viewType) {
            // All three channel holders inflate adapter_item_channel and differ only in holder
            // class.
            TYPE_JOINED_CHANNEL -> JoinedChannelViewHolder(CommonHelpers.inflateLayout(parent, R.layout.adapter_item_channel, parent, false))
            TYPE_CLOSED_CHANNEL -> ClosedChannelViewHolder(CommonHelpers.inflateLayout(parent, R.layout.adapter_item_channel, parent, false))
            TYPE_AVAILABLE_CHANNEL -> AvailableChannelViewHolder(CommonHelpers.inflateLayout(parent, R.layout.adapter_item_channel, parent, false))
            TYPE_PROGRESS -> ProgressViewHolder(CommonHelpers.inflateLayout(parent, R.layout.adapter_item_progress, parent, false))
            TYPE_GROUP -> GroupHeaderViewHolder(CommonHelpers.inflateLayout(parent, R.layout.adapter_item_default_header, parent, false))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolderKt<out ChannelListItem>) {
        // Paired with the hide in onViewDetachedFromWindow, so the progress wheel is shown only
        // while its row is on the window.
        if (holder is ProgressViewHolder) holder.progressView.show()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolderKt<out ChannelListItem>) {
        if (holder is ProgressViewHolder) holder.progressView.hide()
    }

    /**
     * onBind casts data to ProgressItem, so this holder must only be created for TYPE_PROGRESS.
     */
    class ProgressViewHolder(itemView: View) : BaseViewHolderKt<ChannelListItem>(itemView) {
        val progressView by bindView<MaterialProgressView>(R.id.progress_wheel)

        override fun onBind(data: ChannelListItem) {
            val item = data as ChannelListItem.ProgressItem
            // Width and height both take item.size, keeping the wheel square; with the default
            // ProgressItem that is 32 dp converted to pixels.
            val lp = progressView.getLayoutParams()
            lp.height = item.size
            lp.width = item.size
        }
    }
}
