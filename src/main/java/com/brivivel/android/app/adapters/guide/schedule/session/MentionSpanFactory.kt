/*
 * Builds a clickable mention span for an attendee id, tinted with the given color; tapping it
 * sends ShowAttendee for that id through the holder's notifyAction.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import com.brivivel.android.app.utils.helpers.AttendeeMentionClickableSpan

class MentionSpanFactory(private val mentionColor: Int, private val holder: PostViewHolder<*>) : (String) -> AttendeeMentionClickableSpan {
    override fun invoke(attendeeId: String): AttendeeMentionClickableSpan {
        return AttendeeMentionClickableSpan(mentionColor, { holder.notifyAction(PostAction.ShowAttendee(attendeeId)) })
    }
}
