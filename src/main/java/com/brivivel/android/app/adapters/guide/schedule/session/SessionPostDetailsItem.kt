/*
 * Models the rows of a session post detail list as a sealed set of item types: a progress row, the
 * post itself, like and reply summaries, and single likes and replies, so a when over the type can
 * cover every case without an else branch.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.timeline.attachment.Attachment
import com.brivivel.android.app.model.timeline.posts.PostReply
import com.brivivel.android.app.utils.dpToPx

import java.util.Date

sealed class SessionPostDetailsItem {

    /**
     * The size default is computed by dpToPx each time a ProgressItem is built without an explicit
     * size.
     */
    data class ProgressItem(val size: Int = dpToPx(24))
        : SessionPostDetailsItem()

    /**
     * Implements SessionPost, so it can be passed where that interface is expected; counts default
     * to zero.
     */
    data class PostItem(
            override val id: String,
            override val text: String,
            override val attachments: List<Attachment>,
            override val owner: PostOwner,
            override val liked: Boolean,
            override val replied: Boolean,
            override val likesCount: Int = 0,
            override val repliesCount: Int = 0,
            override val createdAt: Date,
            override val internalState: InternalState = InternalState()
    ) : SessionPostDetailsItem(), SessionPost

    data class LikesItem(
            val count: Int,
            val liked: Boolean
    ) : SessionPostDetailsItem()

    data class LikeItem(
            val id: String,
            val owner: Attendee
    ) : SessionPostDetailsItem()

    data class RepliesItem(
            val count: Int,
            val replied: Boolean
    ) : SessionPostDetailsItem()

    /**
     * isMy and isEditable are stored beside info, not derived from it here.
     */
    data class ReplyItem(
            val id: String,
            val isMy: Boolean,
            val isEditable: Boolean,
            val info: PostReply
    ) : SessionPostDetailsItem()
}
