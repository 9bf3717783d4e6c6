/*
 * Defines the two row types of a session activity list: a post row with display data and an
 * InternalState, and a progress row.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import com.brivivel.android.app.model.timeline.attachment.Attachment
import com.brivivel.android.app.utils.dpToPx
import java.util.Date

sealed class SessionActivityItem {

    data class PostItem(
            override val id: String,
            override val text: String,
            override val attachments: List<Attachment>,
            override val owner: PostOwner,
            override val liked: Boolean,
            override val replied: Boolean,
            override val likesCount: Int,
            override val repliesCount: Int,
            override val createdAt: Date,
            override val internalState: InternalState = InternalState()
    ) : SessionPost, SessionActivityItem()

    /**
     * When no size is given, the default is 24 dp converted to pixels, computed each time a
     * ProgressItem is built.
     */
    data class ProgressItem(val size: Int = dpToPx(24)) : SessionActivityItem()
}
