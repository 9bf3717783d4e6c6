package app.chat.channellist

import android.view.View
import com.brivivel.android.app.model.chat.Conversation

/** Hands the row's conversation to the listener the adapter held when the row was bound. */
class ConversationClickListenerAlt(
    private val listener: ((Conversation) -> Unit)?,
    private val conversation: Conversation
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.invoke(conversation)
    }
}
