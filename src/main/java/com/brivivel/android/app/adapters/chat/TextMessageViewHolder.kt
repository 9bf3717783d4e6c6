/*
 * Binds a chat text message into a bubble view. Deleted or banned messages get a muted style and
 * no touch handling. Other messages get emoji-aware text size, an optional quoted reply and a
 * ripple background whose corners each subclass sets in updateCorners. Each ACTION_DOWN records
 * its touch point so that a later long click, wired through onOpenMessageMenu, can open the
 * context menu there. An ACTION_UP over an expandable reply toggles the reply and turns off long
 * clicks until the next touch.
 */
package com.brivivel.android.app.adapters.chat

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.chat.messages.isBanned
import com.brivivel.android.app.model.chat.messages.isDeleted
import com.brivivel.android.app.model.chat.messages.isEdited
import com.brivivel.android.app.model.chat.messages.isFailed
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.utils.RoundedCornersDrawable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.helpers.emojify
import com.brivivel.android.app.utils.helpers.isEmojiSequence
import com.brivivel.android.app.widget.AdaptiveFrameLayout
import com.brivivel.android.app.widget.ExpandableTextView
import androidx.core.widget.TextViewCompat

abstract class TextMessageViewHolder<T : ParticipantMessage>(itemView: View) : BaseViewHolderKt<T>(itemView) {

    val messageLayout: ViewGroup by bindView(R.id.message_layout)

    val messageView: TextView by bindView(R.id.message)

    val timeView: TextView by bindView(R.id.time)

    val editedView: TextView by bindView(R.id.edited)

    private val replyLayout by bindView<ViewGroup>(R.id.reply_layout)

    private val replySeparator by bindView<View>(R.id.reply_separator)

    private val replyTitle by bindView<TextView>(R.id.reply_title)

    private val replyText by bindView<ExpandableTextView>(R.id.reply_text)

    private val messageContentLayout by bindView<AdaptiveFrameLayout>(R.id.message_content_layout)


    /**
     * Corner radii in pixels, computed once per holder from 2 dp and 16 dp.
     */
    val smallRadius: Float = dpToPx(2).toFloat()

    /**
     * initializeMessageMenu sets this on each ACTION_DOWN, and each bind clears it. While it is
     * null, the long-click listener returns false, so a long press with no recorded touch does
     * nothing.
     */
    private var showMessageMenuAction: (() -> Boolean)? = null

    val bigRadius: Float = dpToPx(16).toFloat()
    internal var positionInStack: PositionInMessageStack = PositionInMessageStack.SINGLE


    override fun onBind(data: T) {
        val message = data.message
        // Clears the previous item's menu anchor so that a recycled holder cannot open a menu at a
        // stale touch point.
        showMessageMenuAction = null
        if (message.isDeleted() || message.isBanned()) {
            bindDeletedMessage(message)
        } else {
            bindParticipantMessage(message)
        }
    }

    abstract fun updateCorners(background: RoundedCornersDrawable, reply: Boolean)


    private fun bindDeletedMessage(message: TextMessage) {
        var background = RoundedCornersDrawable.colorDrawable(getColorAttribute(R.attr.colorPrimary))
        messageLayout.background = rounded(background)

        TextViewCompat.setTextAppearance(messageView, R.style.Text_12)
        messageView.setTextColor(getColorAttribute(R.attr.colorControlActivated))
        editedView.visibility = View.GONE
        replyLayout.visibility = View.GONE
        // Without a touch listener no anchor is recorded, so a long click on a deleted message
        // stays unhandled.
        itemView.setOnTouchListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindParticipantMessage(message: TextMessage) {
        val messageText = message.content.text.emojify()
        val hasAttachment = message.content.attachments?.isNotEmpty() ?: false
        // The 48 style and the hidden bubble apply only when the text passes isEmojiSequence,
        // there is no attachment and the message has not failed.
        val isEmoji = !hasAttachment && messageText.isEmojiSequence() && !message.isFailed()
        messageView.setText(messageText)

        if (isEmoji) {
            TextViewCompat.setTextAppearance(messageView, R.style.Text_48)
        } else {
            TextViewCompat.setTextAppearance(messageView, R.style.Text_16)
        }
        messageView.setTextColor(getColorAttribute(R.attr.colorSecondary))
        editedView.visibility = if (message.isEdited()) View.VISIBLE else View.GONE

        messageContentLayout.setSizeTuner(MessageSizeTunerImpl())

        var background = RoundedCornersDrawable.rippleDrawable(getColorAttribute(R.attr.colorPrimaryDark))
        messageLayout.background = rounded(background)
        messageLayout.background.setTintList(null)
        // Alpha 0 hides the bubble background behind an emoji-only message, and 255 keeps it fully
        // opaque otherwise.
        messageLayout.background.setAlpha(if (isEmoji) 0 else 255)

        if (hasAttachment) {
            // Only the first attachment is shown as the quoted reply, and it is read as a
            // TextMessage.
            bindReply(message.content.attachments!![0] as TextMessage)
        } else {
            replyLayout.visibility = View.GONE
        }

        // The listener returns onReplyClick's result, so it consumes the touch only after a reply
        // toggle; all other touches still reach the normal click and long-click handling.
        itemView.setOnTouchListener { _, event ->
            initializeMessageMenu(event)
            onReplyClick(event)
        }
    }


    /*region BindReply*/
    private fun bindReply(replyMessage: TextMessage) = with(replyLayout) {
        visibility = View.VISIBLE
        setOnClickListener { replyText.toggle() }
        // setOnClickListener makes the view clickable, so this resets it afterwards. The layout
        // then takes no touches itself, and the toggle runs only through performClick in
        // onReplyClick.
        isClickable = false

        replyTitle.text = replyMessage.participant.name
        replyText.setText(replyMessage.content.text.emojify())
        replyLayout.background = rounded(replyLayout.background, true)
        // The separator gets a fixed 1 dp radius instead of the corners updateCorners chose.
        replySeparator.background = rounded(replySeparator.background, true).setRadius(dpToPx(1))
    }


    /**
     * The returned function uses the anchored showContextMenu from API 24 (N) on. It marks the
     * bubble selected only when a menu actually appeared.
     */
    private fun createMessageMenuHelper(x: Float, y: Float) = object : () -> Boolean {
        override fun invoke(): Boolean {
            val showed: Boolean

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                showed = itemView.showContextMenu()
            } else {
                showed = itemView.showContextMenu(x, y)
            }
            setSelected(showed)
            return showed
        }
    }

    // Anchors the menu at the touch point, or at the bubble's horizontal center when the touch is outside it.
    private fun initializeMessageMenu(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val layout: ViewGroup = messageLayout
            // Example: for a bubble with left=100 and width=200, a touch at x=50 anchors at x=200,
            // while a touch at x=150 keeps 150.
            val anchorX = when {
                (event.x < layout.left) -> (layout.left + layout.width / 2).toFloat()
                (event.x > layout.right) -> (layout.left + layout.width / 2).toFloat()
                else -> event.x
            }
            showMessageMenuAction = createMessageMenuHelper(anchorX, event.y)
        }
    }

    private fun onReplyClick(event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_DOWN) {
            // Each new press turns long clicks back on after a reply toggle turned them off.
            itemView.setLongClickable(true)
        }

        // This is skipped while the bubble is selected, meaning a menu was shown, and when the
        // reply cannot expand.
        if (event.action == MotionEvent.ACTION_UP
                && !messageLayout.isSelected
                && replyText.isExpandable) {

            // The screen-wide raw coordinates are compared with the reply's global visible rect,
            // so scrolling offsets do not matter.
            val r = Rect()
            replyLayout.getGlobalVisibleRect(r)
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            if (r.contains(x, y)) {
                replyLayout.performClick()
                itemView.setLongClickable(false)
                return true
            }
        }

        return false
    }

    /**
     * The caller gets the pending show-menu function and decides when to call it. Passing null
     * removes the long-click handler.
     */
    fun onOpenMessageMenu(action: ((() -> Boolean) -> Unit)?) {
        if (action == null) {
            itemView.setOnLongClickListener(null)
        } else {
            itemView.setOnLongClickListener {
                val menuAction = showMessageMenuAction ?: return@setOnLongClickListener false
                action(menuAction)
                true
            }
        }
    }

    fun setSelected(selected: Boolean) {
        messageLayout.isSelected = selected
    }

    /**
     * Wraps any drawable so the subclass can set its corner radii. Reply parts pass reply=true.
     */
    private fun rounded(drawable: Drawable, reply: Boolean = false): RoundedCornersDrawable {
        val wrapped = RoundedCornersDrawable.wrap(drawable)
        updateCorners(wrapped, reply)
        return wrapped
    }

}
