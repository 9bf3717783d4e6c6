/*
 * Binds a SessionPost to a feed row: the owner header, relative time, message text with tappable
 * mentions, an optional first photo, like and reply counts, and action buttons. Each user
 * interaction becomes a PostAction and goes through notifyAction to the single listener set with
 * setOnActionListener, which is held only weakly. MentionSpanFactory sends mention taps back
 * through this same path. onBind reassigns the click listeners on each bind, so they capture the
 * post being shown.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.media.findBestAspectRatio
import com.brivivel.android.app.model.timeline.attachment.PhotoAttachment
import com.brivivel.android.app.model.timeline.attachment.filterMentions
import com.brivivel.android.app.model.timeline.attachment.firstPhoto
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.TimeUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.helpers.TextWithMentions
import com.brivivel.android.app.widget.ExpandablePanel
import com.brivivel.android.app.widget.InteractiveMessageContainer
import com.brivivel.android.app.widget.image.LoadingAwareImageFrame
import java.lang.ref.WeakReference

open class PostViewHolder<T : SessionPost>(itemView: View) : BaseViewHolderKt<T>(itemView) {

    private val ownerIcon: ImageView by bindView(R.id.attendee_icon)
    private val ownerName: TextView by bindView(R.id.attendee_name)
    private val ownerInfo: TextView by bindView(R.id.attendee_position)
    private val timeView: TextView by bindView(R.id.time_text)
    private val expandableMessageLayout: ExpandablePanel by bindView(R.id.message_layout)
    private val messageContainer: InteractiveMessageContainer by bindView(R.id.message_interactive_container)
    private val messageView: TextView by bindView(R.id.message_text_view)
    private val showMoreButton: TextView by bindView(R.id.expandable_layout_show_more)
    private val imageFrame: LoadingAwareImageFrame by bindView(R.id.message_image_frame)
    private val likesAndRepliesView: TextView by bindView(R.id.likes_replies_text)
    private val likeButton: CheckedTextView by bindView(R.id.like_button)
    private val replyButton: CheckedTextView by bindView(R.id.reply_button)
    private val moreButton: ImageView by bindView(R.id.more_button)

    /**
     * Avatar size passed to the loader's resize, computed once per holder.
     */
    private val iconSize: Int = dpToPx(40)

    /**
     * Held weakly, so the holder does not keep the listener alive. The caller must keep its own
     * strong reference, or actions are dropped once the listener is collected.
     */
    private var actionListener: WeakReference<(PostAction) -> Unit>? = null

    /**
     * One instance is reused across binds; updateText reinitializes it with each post's text and
     * mentions.
     */
    private val textWithMentions = TextWithMentions()

    /**
     * Does nothing when no listener is set or the listener has been collected.
     */
    fun notifyAction(action: PostAction) {
        actionListener?.get()?.invoke(action)
    }

    private fun showContextMenu(post: T) {
        val photoAttachment = post.attachments.firstPhoto()
        val hasPhoto = photoAttachment != null

        val popupMenu = PopupMenu(moreButton.context, moreButton, Gravity.END,
                R.attr.actionOverflowMenuStyle, R.style.Brivivel_Widget_PopupMenu)

        // Own posts get a photo or message menu, with edit and remove shown only while the post is
        // active. Other people's posts get the default menu, where save_photo appears only when
        // there is a photo. findItem results are dereferenced directly, so each inflated menu must
        // contain every item looked up here, copy included.
        if (post.owner.isMe) {
            popupMenu.inflate(if (hasPhoto) R.menu.menu_post_photo else R.menu.menu_post_message)
            popupMenu.menu.findItem(R.id.edit).isVisible = post.isActive
            popupMenu.menu.findItem(R.id.remove).isVisible = post.isActive
        } else {
            popupMenu.inflate(R.menu.menu_post_default)
            popupMenu.menu.findItem(R.id.save_photo).isVisible = hasPhoto
        }

        popupMenu.menu.findItem(R.id.copy).isVisible = post.text.isNotEmpty()
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                // let { true } turns the Unit result into true to mark the click handled; unknown
                // ids return false.
                R.id.copy           -> notifyAction(PostAction.Copy(post)).let { true }
                R.id.edit           -> notifyAction(PostAction.Edit(post)).let { true }
                R.id.send_complain  -> notifyAction(PostAction.Complain(post)).let { true }
                R.id.remove         -> notifyAction(PostAction.Delete(post)).let { true }
                R.id.save_photo     -> notifyAction(PostAction.SaveImage(post)).let { true }
                else                -> false
            }
        }
        popupMenu.show()
    }

    /**
     * Like and reply are hidden for inactive posts, while the more button stays visible. The
     * listeners are reset on every bind so they act on the current post.
     */
    private fun updateActionButtons(post: T) {
        likeButton.apply {
            isChecked = post.liked
            visibility = if (post.isActive) View.VISIBLE else View.GONE
            setOnClickListener { notifyAction(PostAction.Like(post)) }
        }
        replyButton.apply {
            isChecked = post.replied
            visibility = if (post.isActive) View.VISIBLE else View.GONE
            setOnClickListener { notifyAction(PostAction.Reply(post)) }
        }
        moreButton.setOnClickListener { showContextMenu(post) }
    }

    private fun updateImage(photo: PhotoAttachment?) {
        // With no photo the frame is hidden; its previous click handler stays attached but cannot
        // be tapped while the frame is gone.
        if (photo == null) {
            imageFrame.visibility = View.GONE
        } else {
            // The aspect ratio is applied only when the row root is a ConstraintLayout. clone and
            // applyTo copy the current constraints, change only the frame's ratio, and write them
            // back.
            if (itemView is ConstraintLayout) {
                ConstraintSet().apply {
                    clone(itemView as ConstraintLayout)
                    setDimensionRatio(imageFrame.id, photo.dimensions.findBestAspectRatio())
                    applyTo(itemView as ConstraintLayout)
                }
            }
            imageFrame.visibility = View.VISIBLE
            imageFrame.onImageClick = {
                notifyAction(PostAction.ShowImage(photo.url, it))
            }
            imageFrame.loadImage(photo.url)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateLikesAndReplies(post: T) {
        // Picks one of four layouts from the counts. For example, likesCount 3 with repliesCount 0
        // shows only the likes string, and tapping the whole view opens the likes list; both
        // counts at zero hide the view.
        when {
            post.likesCount > 0 && post.repliesCount > 0 -> {
                likesAndRepliesView.visibility = View.VISIBLE
                val likesText = likesAndRepliesView.resources.getQuantityString(R.plurals.likes, post.likesCount, post.likesCount)
                val commentsText = likesAndRepliesView.resources.getQuantityString(R.plurals.comments, post.repliesCount, post.repliesCount)
                likesAndRepliesView.text = "$likesText,\t$commentsText"
                // When both counts are shown, the whole-view listener is cleared so one left from
                // an earlier single-count bind cannot fire. Each string is then passed to
                // Utils.clickify with its own action.
                likesAndRepliesView.setOnClickListener(null)

                Utils.clickify(likesAndRepliesView, likesText, { notifyAction(PostAction.ShowLikes(post)) }, false)
                Utils.clickify(likesAndRepliesView, commentsText, { notifyAction(PostAction.ShowReplies(post)) }, false)
            }

            post.likesCount > 0 -> {
                likesAndRepliesView.visibility = View.VISIBLE
                likesAndRepliesView.text = likesAndRepliesView.resources.getQuantityString(R.plurals.likes, post.likesCount, post.likesCount)
                likesAndRepliesView.setOnClickListener {
                    notifyAction(PostAction.ShowLikes(post))
                }
            }

            post.repliesCount > 0 -> {
                likesAndRepliesView.visibility = View.VISIBLE
                likesAndRepliesView.text = likesAndRepliesView.resources.getQuantityString(R.plurals.comments, post.repliesCount, post.repliesCount)
                likesAndRepliesView.setOnClickListener {
                    notifyAction(PostAction.ShowReplies(post))
                }
            }

            else -> likesAndRepliesView.visibility = View.GONE
        }
    }

    private fun updateOwner(owner: PostOwner) {
        ownerName.text = owner.name
        Utils.setValueOrHide(owner.info, ownerInfo)
        AvatarLoader.with(context).forItem(owner).resize(iconSize).into(ownerIcon)
        // Tapping the avatar raises ShowAttendee for the owner, the same action that mention spans
        // raise.
        ownerIcon.setOnClickListener { notifyAction(PostAction.ShowAttendee(owner.attendeeId)) }
    }

    private fun updateText(post: T) {
        val mentionColor = ContextCompat.getColor(context, R.color.ocean_blue)
        // A new factory is made on each bind; it captures the current color and routes mention
        // taps through this holder's notifyAction.
        textWithMentions.mentionSpanGenerator = MentionSpanFactory(mentionColor, this)

        val mentions = post.attachments.filterMentions()
        textWithMentions.initialize(post.text, mentions)
        textWithMentions.bind(messageView)

        messageContainer.enableClickableLinks(true)
        // Collapses the panel so a reused row does not show the previous post expanded; show more
        // expands it again.
        expandableMessageLayout.collapse(false)
        showMoreButton.setOnClickListener { expandableMessageLayout.expand() }
    }

    fun setOnActionListener(listener: ((PostAction) -> Unit)?) {
        actionListener = listener?.let { WeakReference(it) }
    }

    override fun onBind(data: T) {
        itemView.setOnClickListener {
            // Status is read when the row is tapped, not when it is bound; SENDING and FAILED
            // posts ignore the tap.
            val status = data.internalState.status
            if (status == PostStatus.LOADED || status == PostStatus.INACTIVE) {
                notifyAction(PostAction.ShowDetails(data))
            }
        }

        // The relative time is computed at bind, so it only changes when the row is bound again.
        timeView.text = TimeUtils.getRelativeTimeSpanString(data.createdAt.time, context)

        updateOwner(data.owner)
        updateText(data)
        updateImage(data.attachments.firstPhoto())
        updateLikesAndReplies(data)
        updateActionButtons(data)
    }
}
