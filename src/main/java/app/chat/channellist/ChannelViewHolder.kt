package app.chat.channellist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.conversations.viewholders.bindConversation
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem
import com.brivivel.android.app.adapters.chat.channels.EventChannel
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.utils.binding.bindView

/**
 * A channel row (adapter_item_channel): the channel's icon, title, last reply, time and unread
 * counter, and the menu items the joined and closed rows use.
 */
abstract class ChannelViewHolder<T>(itemView: View) : BaseViewHolderKt<T>(itemView) where T : ChannelListItem, T : EventChannel {
    val contentView: View by bindView(R.id.content_view)
    val menuItemMute: TextView by bindView(R.id.menu_item_mute)
    val menuItemLeave: View by bindView(R.id.menu_item_leave)

    private val iconView: ImageView by bindView(R.id.icon_image_view)
    private val titleView: TextView by bindView(R.id.title_text_view)
    private val replyView: TextView by bindView(R.id.message_text_view)
    private val timeView: TextView by bindView(R.id.time_text_view)
    private val counterView: TextView by bindView(R.id.counter_text_view)

    override fun onBind(data: T) {
        bindConversation(data.conversationHelper, iconView, titleView, replyView, timeView, counterView)
    }

    /** A tap on the row opens the conversation through the listener held at bind time. */
    fun bindClickListener(conversation: Conversation, listener: ((Conversation) -> Unit)?) {
        contentView.setOnClickListener { listener?.invoke(conversation) }
    }
}
