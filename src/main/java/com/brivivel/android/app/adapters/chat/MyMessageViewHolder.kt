/*
 * Binds the current user's own text messages on top of TextMessageViewHolder. It shapes the bubble
 * corners by the message's place in a stack and replaces the text of deleted or admin-removed
 * messages. It also tints failed sends with the error colour and shows the send time only where a
 * stack begins.
 */
package com.brivivel.android.app.adapters.chat

import android.text.format.DateUtils
import android.view.View
import com.brivivel.android.app.R
import com.brivivel.android.app.model.chat.messages.isBanned
import com.brivivel.android.app.model.chat.messages.isDeleted
import com.brivivel.android.app.model.chat.messages.isFailed
import com.brivivel.android.app.utils.ColorUtils
import com.brivivel.android.app.utils.RoundedCornersDrawable

class MyMessageViewHolder(itemView: View) : TextMessageViewHolder<ChatItem.MyMessageItem>(itemView) {

	init {
		editedView.alpha = 0.6f
	}

	/**
	 * For example, a MIDDLE bubble has big top-start and bottom-start corners with small top-end
	 * and bottom-end ones. A LAST bubble is big everywhere except top-end. SINGLE and FIRST share
	 * one shape, and a reply zeroes both bottom corners. The RTL flag is set first so start and
	 * end fall on the correct sides.
	 */
	override fun updateCorners(background: RoundedCornersDrawable, reply: Boolean) {
		background.isRtL = itemView.layoutDirection == View.LAYOUT_DIRECTION_RTL
		when (positionInStack) {
			PositionInMessageStack.SINGLE -> background
					.setTopStartRadius(bigRadius)
					.setTopEndRadius(bigRadius)
					.setBottomEndRadius(if (reply) 0f else smallRadius)
					.setBottomStartRadius(if (reply) 0f else bigRadius)
			PositionInMessageStack.LAST -> background
					.setTopStartRadius(bigRadius)
					.setTopEndRadius(smallRadius)
					.setBottomEndRadius(if (reply) 0f else bigRadius)
					.setBottomStartRadius(if (reply) 0f else bigRadius)
			PositionInMessageStack.MIDDLE -> background
					.setTopStartRadius(bigRadius)
					.setTopEndRadius(smallRadius)
					.setBottomEndRadius(if (reply) 0f else smallRadius)
					.setBottomStartRadius(if (reply) 0f else bigRadius)
			PositionInMessageStack.FIRST -> background
					.setTopStartRadius(bigRadius)
					.setTopEndRadius(bigRadius)
					.setBottomEndRadius(if (reply) 0f else smallRadius)
					.setBottomStartRadius(if (reply) 0f else bigRadius)
		}
	}

	override fun onBind(data: ChatItem.MyMessageItem) {
		val message = data.message
		// Called before the checks below, so the text, colour and background set here override any
		// set by the base binding.
		super.onBind(data)
		when {
			message.isDeleted() -> messageView.setText(R.string.you_deleted_message)
			message.isBanned() -> messageView.setText(R.string.message_was_deleted_by_admin)
			message.isFailed() -> {
				val color = getColorAttribute(R.attr.colorError)
				timeView.setTextColor(color)
				// The tint is the error colour at alpha 127 out of 255. The corners are reshaped
				// without reply flattening.
				messageLayout.background = RoundedCornersDrawable.rippleDrawable(ColorUtils.alpha(color, 127)).apply {
					updateCorners(this, false)
				}
			}
		}
		// Only the first or a single message in a stack shows the time; messages that have not failed
		// get the normal time colour back.
		when (positionInStack) {
			PositionInMessageStack.SINGLE,
			PositionInMessageStack.FIRST -> {
				timeView.text = DateUtils.formatDateTime(itemView.context, message.createdAt.time, DateUtils.FORMAT_SHOW_TIME)
				// A failed message keeps the error colour set above.
				if (!message.isFailed()) timeView.setTextColor(getColorAttribute(R.attr.colorControlActivated))
				timeView.visibility = View.VISIBLE
			}
			else -> {
				timeView.visibility = View.GONE
			}
		}
	}
}
