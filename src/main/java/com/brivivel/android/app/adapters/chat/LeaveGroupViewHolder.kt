/*
 * Shows that one or several participants left a channel or conversation, through the single and
 * list paths of MessageGroupViewHolder. The channel flag is kept on each bind for the message
 * builder.
 */
package com.brivivel.android.app.adapters.chat

import android.view.View
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.messages.LeaveMessage
import com.brivivel.android.app.utils.binding.bindView

class LeaveGroupViewHolder(itemView: View) : MessageGroupViewHolder<LeaveMessage, ChatItem.LeaveItem>(itemView) {

	private val textView: TextView by bindView(R.id.message_text)
	private var forChannel = false

	private fun createLeftMessage(subject: String?) =
			itemView.context.getMessage(forChannel, R.string.user_left_channel, R.string.user_left_conversation, subject)

	override fun onBindSingle(message: LeaveMessage) {
		textView.text = createLeftMessage(message.participant.name)
	}

	override fun onBindList(messages: List<LeaveMessage>) {
		// More than one departure is shown as a count, e.g. two messages give number_of_people
		// with 2.
		val subjects = itemView.context.getString(R.string.number_of_people, messages.size)
		textView.text = createLeftMessage(subjects)
	}

	fun onParticipantsClick(data: ChatItem.LeaveItem, action: ((List<ChatParticipant>) -> Unit)?) {
		with(textView) {
			linksClickable = action != null
			if (linksClickable) {
				// The subject repeats the bound wording, a name for one message and the count
				// otherwise, so it matches the text. A click hands over all participants.
				val onClick = action!!
				val messages = data.messages
				val subject = when {
					messages.size == 1 -> messages.first().participant.name
					else -> context.getString(R.string.number_of_people, messages.size)
				}
				makeClickable(subject) { onClick(messages.map { it.participant }) }
			}
		}
	}

	override fun onBind(data: ChatItem.LeaveItem) {
		// Must precede super.onBind, which reaches createLeftMessage through onBindSingle or
		// onBindList.
		forChannel = data.isChannel
		super.onBind(data)
	}
}
