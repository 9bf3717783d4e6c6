/*
 * Sealed set of actions on a reply: show an attendee by id, copy a reply, or edit one.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import com.brivivel.android.app.model.timeline.posts.PostReply

sealed class ReplyAction {
    data class ShowAttendee(val attendeeId: String) : ReplyAction()
    data class Copy(val reply: PostReply) : ReplyAction()
    data class Edit(val reply: PostReply) : ReplyAction()
}
