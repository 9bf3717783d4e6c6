/*
 * Binds a chat message from another participant and shapes its bubble and header by where the
 * message sits in a run of grouped messages. The base class fills in the text first. onBind then
 * swaps in a notice for deleted or banned messages, and shows the avatar and a name-and-time line
 * only at SINGLE or FIRST positions. updateCorners reads the same positionInStack value to choose
 * a radius for each corner, and it flags right-to-left layouts on the drawable.
 */
package com.brivivel.android.app.adapters.chat

import android.text.format.DateUtils
import android.view.View
import com.brivivel.android.app.R
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.messages.isBanned
import com.brivivel.android.app.model.chat.messages.isDeleted
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.RoundedCornersDrawable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.makeramen.roundedimageview.RoundedImageView

class ParticipantMessageViewHolder(itemView: View) : TextMessageViewHolder<ChatItem.ParticipantMessageItem>(itemView) {

    private val iconView: RoundedImageView by bindView(R.id.icon_image_view)
    /**
     * Kept per holder and passed to AvatarLoader on every bind as the placeholder cache.
     */
    private val avatarCache = AvatarLoader.Cache()

    fun onParticipantClick(data: ChatItem.ParticipantMessageItem, action: ((ChatParticipant) -> Unit)?) {
        // Each call replaces any earlier listener, and a null action leaves the avatar clickable
        // but doing nothing.
        iconView.setOnClickListener { action?.invoke(data.message.participant) }
    }

    override fun updateCorners(background: RoundedCornersDrawable, reply: Boolean) {
        val rtl = itemView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        background.isRtL = rtl
        when (positionInStack) {
            // Only SINGLE and LAST get a big bottom-start radius, while FIRST and MIDDLE keep it
            // small so the bubble joins its neighbour. A reply zeroes both bottom corners, so LAST
            // with a reply gives top-start small, top-end big, bottom-end 0 and bottom-start 0.
            PositionInMessageStack.SINGLE, PositionInMessageStack.LAST -> background.setTopStartRadius(smallRadius)
                    .setTopEndRadius(bigRadius)
                    .setBottomEndRadius(if (reply) 0f else bigRadius)
                    .setBottomStartRadius(if (reply) 0f else bigRadius)
            else -> background.setTopStartRadius(smallRadius)
                    .setTopEndRadius(bigRadius)
                    .setBottomEndRadius(if (reply) 0f else bigRadius)
                    .setBottomStartRadius(if (reply) 0f else smallRadius)
        }
    }

    override fun onBind(data: ChatItem.ParticipantMessageItem) {
        val message = data.message
        // This must run before the override below, or the base bind would overwrite the deleted
        // notice. A message that is both deleted and banned shows the deleted text, because that
        // branch is checked first.
        super.onBind(data)

        when {
            message.isDeleted() -> messageView.setText(R.string.message_was_deleted)
            message.isBanned() -> messageView.setText(R.string.message_was_deleted_by_admin)
        }

        when (positionInStack) {
            PositionInMessageStack.SINGLE, PositionInMessageStack.FIRST -> {
                iconView.visibility = View.VISIBLE
                AvatarLoader.with(itemView.context)
                        .forItem(message.participant)
                        .placeholderCache(avatarCache, message)
                        .resize(dpToPx(32))
                        .into(iconView)
                val time = DateUtils.formatDateTime(itemView.context, message.createdAt.time, DateUtils.FORMAT_SHOW_TIME)
                timeView.text = "${message.participant.name}, $time"
                timeView.setTextColor(getColorAttribute(R.attr.colorControlActivated))
                timeView.visibility = View.VISIBLE
            }
            PositionInMessageStack.MIDDLE, PositionInMessageStack.LAST -> {
                // INVISIBLE keeps the avatar's space so later bubbles line up with the first one,
                // while GONE collapses the header line completely.
                iconView.visibility = View.INVISIBLE
                timeView.visibility = View.GONE
            }
        }

    }
}
