/*
 * Shows that one or several participants joined a channel or conversation, through the single and
 * list paths of MessageGroupViewHolder. The channel flag is stored on each bind for the message
 * builder to read.
 */
package com.brivivel.android.app.adapters.chat

import android.view.View
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.messages.JoinMessage
import com.brivivel.android.app.utils.binding.bindView

class JoinGroupViewHolder(itemView: View) : MessageGroupViewHolder<JoinMessage, ChatItem.JoinItem>(itemView) {

	private val textView: TextView by bindView(R.id.message_text)
	private var forChannel = false

	private fun createJoinMessage(subject: String?) =
			itemView.context.getMessage(forChannel, R.string.user_joined_channel, R.string.user_joined_conversation, subject)

	override fun onBindSingle(message: JoinMessage) {
		textView.text = createJoinMessage(message.participant.name)
	}

	override fun onBindList(messages: List<JoinMessage>) {
		// Several joins become a count, e.g. three messages give number_of_people with 3, instead
		// of names.
		val subjects = itemView.context.getString(R.string.number_of_people, messages.size)
		textView.text = createJoinMessage(subjects)
	}

	fun onParticipantsClick(data: ChatItem.JoinItem, action: ((List<ChatParticipant>) -> Unit)?) {
		with(textView) {
			linksClickable = action != null
			if (linksClickable) {
				// The subject is built the same way as the bound text, so the clickable part
				// matches what is shown. A click reports every participant.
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

	override fun onBind(data: ChatItem.JoinItem) {
		// Set before super.onBind, because createJoinMessage reads it during onBindSingle or
		// onBindList.
		forChannel = data.isChannel
		super.onBind(data)
	}
}
