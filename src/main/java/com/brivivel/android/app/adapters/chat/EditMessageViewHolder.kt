/*
 * Binds a chat row reporting that a participant changed a group's name, icon or both. onBind
 * builds the sentence from the message flags and loads the new picture, if any, into a small
 * square preview. onIconClick and onParticipantClick attach their handlers separately from onBind.
 */
package com.brivivel.android.app.adapters.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.messages.EditMessage
import com.brivivel.android.app.model.chat.messages.isIconChanged
import com.brivivel.android.app.model.chat.messages.isNameChanged
import com.brivivel.android.app.transformation.SquareInsetsTransformation
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe

class EditMessageViewHolder(itemView: View) : BaseViewHolderKt<ChatItem.EditMessageItem>(itemView) {

	private val textView: TextView by bindView(R.id.message_text)
	private val imageView: ImageView by bindView(R.id.chat_icon_preview)
	/**
	 * Preview edge in pixels, converted once from 32 dp and used as both width and height.
	 */
	private val iconSize = dpToPx(32)

	/**
	 * The combined case must be tested first, or a message with both flags would match the
	 * icon-only branch. A message with neither flag yields null, which leaves the text empty.
	 */
	private fun createEditMessage(message: EditMessage, forChannel: Boolean): CharSequence? {
		return with(itemView.context) {
			when {
				message.isNameChanged() && message.isIconChanged() -> getMessage(forChannel, R.string.user_changed_channel_icon_and_name, R.string.user_changed_conversation_icon_and_name, message.participant.name, message.content?.title)
				message.isIconChanged() -> getMessage(forChannel, R.string.user_changed_channel_icon, R.string.user_changed_conversation_icon, message.participant.name)
				message.isNameChanged() -> getMessage(forChannel, R.string.user_changed_channel_name, R.string.user_changed_conversation_name, message.participant.name, message.content?.title)
				else -> null
			}
		}
	}

	fun onIconClick(data: ChatItem.EditMessageItem, action: ((View, String) -> Unit)?) {
		val message = data.message
		imageView.transitionName = null
		// The picture is read at click time; a null or blank picture, or a null action, makes the
		// click do nothing.
		imageView.setOnClickListener { view ->
			message.content?.picture.let {
				if (!it.isNullOrBlank()) {
					action?.invoke(view, it!!)
				}
			}
		}
	}

	fun onParticipantClick(data: ChatItem.EditMessageItem, action: ((ChatParticipant) -> Unit)?) {
		val message = data.message
		// The name is what becomes clickable, but the handler receives the whole participant.
		textView.makeClickable(message.participant.name) {
			action?.invoke(message.participant)
		}
	}

	override fun onBind(data: ChatItem.EditMessageItem) {
		val message = data.message
		textView.text = createEditMessage(message, data.isChannel)
		when {
			// A missing or blank picture hides the preview rather than showing the placeholder.
			message.content?.picture.isNullOrBlank() -> imageView.visibility = View.GONE
			else -> {
				imageView.visibility = View.VISIBLE
				// centerCrop works on the resized bounds. The same group drawable is shown while
				// loading and on failure.
				PicassoProvider.get()
						.loadSafe(message.content?.picture)
						.resize(iconSize, iconSize)
						.centerCrop()
						.transform(SquareInsetsTransformation.instance)
						.placeholder(R.drawable.ic_group_conversation)
						.error(R.drawable.ic_group_conversation)
						.into(imageView)
			}
		}
	}

}
