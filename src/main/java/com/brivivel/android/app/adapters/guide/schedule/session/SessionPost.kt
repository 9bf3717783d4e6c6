/*
 * Describes the read-only data a post row needs, with an extension that treats a post as active
 * only when its internal status is LOADED.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import com.brivivel.android.app.model.timeline.attachment.Attachment
import java.util.Date

interface SessionPost {
    val id: String

    val text: String

    val attachments: List<Attachment>

    val owner: PostOwner

    val createdAt: Date

    val liked: Boolean
    val likesCount: Int

    val replied: Boolean
    val repliesCount: Int

    val internalState: InternalState
}

val SessionPost.isActive: Boolean
get() = internalState.status == PostStatus.LOADED
