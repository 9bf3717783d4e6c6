/*
 * Lists the actions a session post can ask its handler to perform, each carrying the data that
 * handler needs. Because the class is sealed, a `when` over it can cover every case without an
 * else branch.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import android.widget.ImageView

sealed class PostAction {
    data class ShowAttendee(val attendeeId: String) : PostAction()
    data class ShowDetails(val post: SessionPost) : PostAction()
    /**
     * Unlike the other cases, this one holds a live ImageView, not only data.
     */
    data class ShowImage(val imageUrl: String, val view: ImageView) : PostAction()
    data class ShowLikes(val post: SessionPost) : PostAction()
    data class ShowReplies(val post: SessionPost) : PostAction()

    data class Like(val post: SessionPost) : PostAction()
    data class Reply(val post: SessionPost) : PostAction()

    data class Copy(val post: SessionPost) : PostAction()
    data class SaveImage(val post: SessionPost) : PostAction()
    data class Edit(val post: SessionPost) : PostAction()
    data class Delete(val post: SessionPost) : PostAction()
    data class Complain(val post: SessionPost) : PostAction()
}
