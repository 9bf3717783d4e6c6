/*
 * Binds one conversation row: onBind passes the item's helper and the row's views to
 * bindConversation, then names the mute action. bindConversation reads everything through the
 * helper and writes only to the views it is given, so any row with those five views can reuse it.
 */
package app.chat.conversations.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.chat.conversations.ConversationListItem
import com.brivivel.android.app.transformation.SquareInsetsTransformation
import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe

/**
 * One conversation row: icon, title, last reply with its time and the unread counter, plus the
 * mute and delete items the adapter wires to its listeners.
 */
class ConversationViewHolder(itemView: View) : BaseViewHolderKt<ConversationListItem.ConversationItem>(itemView) {
    /**
     * These three are public so the adapter can wire them; the holder sets no listeners on them
     * itself.
     */
    val contentView: View by bindView(R.id.content_view)
    val menuItemMute: TextView by bindView(R.id.menu_item_mute)
    val menuItemDelete: View by bindView(R.id.menu_item_delete)

    private val iconView: ImageView by bindView(R.id.icon_image_view)
    private val titleView: TextView by bindView(R.id.title_text_view)
    private val replyView: TextView by bindView(R.id.message_text_view)
    private val timeView: TextView by bindView(R.id.time_text_view)
    private val counterView: TextView by bindView(R.id.counter_text_view)

    override fun onBind(data: ConversationListItem.ConversationItem) {
        bindConversation(data.conversationHelper, iconView, titleView, replyView, timeView, counterView)
        // The label names what a tap would do, so a muted conversation offers unmute.
        menuItemMute.setText(if (data.conversationHelper.isMuted()) R.string.unmute_conversation else R.string.mute_conversation)
    }
}

/** Fills a conversation row from its helper; shared by the conversation and channel rows. */
fun bindConversation(
    helper: ConversationHelper,
    iconView: ImageView,
    titleView: TextView,
    replyView: TextView,
    timeView: TextView,
    counterView: TextView
) {
    val context = iconView.context
    // Icons are requested as a 40 dp square in pixels and center-cropped to fill it.
    val size = dpToPx(40)
    // One placeholder serves both while the icon loads and after a failed load.
    val placeholder = helper.getConversationIconPlaceholder(context, size)
    PicassoProvider.get()
        .loadSafe(helper.getConversationIconUrl())
        .resize(size, size)
        .centerCrop()
        .transform(SquareInsetsTransformation.instance)
        .placeholder(placeholder)
        .error(placeholder)
        .into(iconView)
    titleView.text = helper.getTitle(context)
    replyView.text = helper.getLastReply(context)
    timeView.text = helper.getLastReplyTime(context)
    val unread = helper.unreadMessagesCount()
    // Zero unread hides the counter; its text is still set, to "0" in that case.
    counterView.visibility = if (unread > 0) View.VISIBLE else View.GONE
    counterView.text = unread.toString()
    // mutate gives this view its own drawable state, so the tint does not spread to other rows
    // sharing it; a row with no background gets no tint.
    counterView.background?.mutate()?.setTint(helper.getCounterColor(context))
}
