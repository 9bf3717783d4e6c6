/*
 * Shows a chat row saying that one participant blocked another by filling a formatted string with
 * the blocker's name and then the blocked participant's name. The adapter then hooks a click
 * callback onto each name.
 */
package com.brivivel.android.app.adapters.chat

import android.view.View
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.utils.binding.bindView

class BlockMessageViewHolder(itemView : View) : BaseViewHolderKt<ChatItem.BlockMessageItem>(itemView) {

    private val textView by bindView<TextView>(R.id.message_text)

    override fun onBind(data: ChatItem.BlockMessageItem) {
        val context = itemView.context
        val message = data.message
        textView.text = context.getString(R.string.admin_blocked_user, message.content.blocker.name, message.participant.name)

    }

    /**
     * The adapter calls this after onBind, once the text holding both names is set. Both names
     * lead to the same optional callback, each passing its own participant. With a null action a
     * click does nothing, because the invoke is skipped.
     */
    fun onParticipantClick(data : ChatItem.BlockMessageItem, action : ((ChatParticipant) -> Unit)?) {
        val message = data.message
        textView.makeClickable(message.participant.name) {
            action?.invoke(message.participant)
        }
        textView.makeClickable(message.content.blocker.name) {
            action?.invoke(message.content.blocker)
        }
    }
}
