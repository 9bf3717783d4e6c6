/*
 * Exposes the post-details state from a Reductor cursor and turns user actions on a post into
 * ActivityPostAction dispatches. Like, unlike, reply, hide, complain and editReply dispatch only
 * while the attendee cursor yields an attendee. Edit, reload, resolveError and makeActive dispatch
 * with no such check. Copying text and saving images read the current state and hand the data to
 * the clipboard or to a download helper.
 */
package com.brivivel.android.app.providers.datasets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.brivivel.android.app.R
import com.brivivel.android.app.data.reductor.ActivityPostAction
import com.brivivel.android.app.data.reductor.ActivityPostState
import com.brivivel.android.app.data.reductor.UserAttendee
import com.brivivel.android.app.model.timeline.attachment.Attachment
import com.brivivel.android.app.model.timeline.attachment.firstPhoto
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.model.timeline.posts.PostReply
import com.brivivel.android.app.utils.AppMetadataHelper
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class PostDetailsProvider(private val context: Context,
                          private val metadataHelper: AppMetadataHelper,
                          private val dispatcher: Dispatcher,
                          private val postDetailsCursor: Cursor<ActivityPostState>,
                          private val attendeeCursor: Cursor<UserAttendee.State>) {

    /**
     * Looked up once at construction from the given Context. The cast throws if the service is not
     * a ClipboardManager.
     */
    private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val state: ActivityPostState
        get() = postDetailsCursor.state

    /**
     * Emits only states whose current post has the given id. States with no postDetails are
     * dropped, since null never equals a non-null String id.
     */
    fun postUpdatesFlow(postId: String): Flow<ActivityPostState> =
            postDetailsCursor.asFlow()
                    .filter { it.postDetails?.id == postId }

    /**
     * A null sessionId passes states whose post has a null linkedToId. It also passes states with
     * no postDetails at all, because the safe call then yields null too.
     */
    fun sessionPostsUpdatesFlow(sessionId: String?): Flow<ActivityPostState> =
            postDetailsCursor.asFlow()
                    .filter { it.postDetails?.linkedToId == sessionId }

    /**
     * Without an attendee in the attendee state, the like is silently dropped.
     */
    fun like(postId: String) {
        val attendee = attendeeCursor.state.attendee()
        if (null != attendee) {
            dispatcher.dispatch(ActivityPostAction.AddLike(postId, attendee))
        }
    }

    fun reply(postId: String, text: String) {
        val attendee = attendeeCursor.state.attendee()
        if (null != attendee) {
            // Built locally with a fresh random UUID and the current time in both Date fields,
            // then dispatched.
            val comment = PostReply(
                    "",
                    UUID.randomUUID().toString(),
                    "",
                    attendee,
                    text,
                    Date(),
                    Date())
            dispatcher.dispatch(ActivityPostAction.AddReply(postId, comment))
        }
    }

    fun hide(postId: String) {
        if (null != attendeeCursor.state.attendee()) {
            dispatcher.dispatch(ActivityPostAction.Hide(postId))
        }
    }

    fun complain(postId: String) {
        if (null != attendeeCursor.state.attendee()) {
            dispatcher.dispatch(ActivityPostAction.Complain(postId))
        }
    }

    fun unlike(postId: String) {
        val attendee = attendeeCursor.state.attendee()
        if (null != attendee) {
            dispatcher.dispatch(ActivityPostAction.RemoveLike(postId, attendee))
        }
    }

    fun resolveError() {
        dispatcher.dispatch(ActivityPostAction.ResolveError)
    }

    fun reload(postId: String, hasImage: Boolean) {
        dispatcher.dispatch(ActivityPostAction.Reload(postId, hasImage))
    }

    fun copyText(postId: String) {
        // Copies nothing unless the post in the current state is the one asked for, so a postId
        // that no longer matches is ignored.
        state.postDetails?.takeIf { it.id == postId }?.let { post ->
            val clip = ClipData.newPlainText(context.getString(R.string.copy_text), post.text)
            clipboardManager.setPrimaryClip(clip)
        }
    }

    fun copyText(reply: PostReply) {
        val clip = ClipData.newPlainText(context.getString(R.string.copy_text), reply.text)
        clipboardManager.setPrimaryClip(clip)
    }

    fun saveImage(postId: String) {
        // Takes the URL of the first photo among the matching post's attachments. Any null step in
        // the chain leaves null, and then nothing is downloaded.
        val attachment = state.postDetails
                ?.takeIf { it.id == postId }
                ?.attachments
                ?.firstPhoto()
                ?.url

        if (null != attachment) {
            Utils.downloadImgFileUrl(attachment, context, metadataHelper)
        }
    }

    fun editReply(postId: String, reply: PostReply, text: String) {
        val attendee = attendeeCursor.state.attendee()
        if (null != attendee) {
            dispatcher.dispatch(ActivityPostAction.EditReply(postId, reply, text))
        }
    }

    fun edit(postDetails: PostDetails, text: String, attachments: List<Attachment>) {
        dispatcher.dispatch(ActivityPostAction.Edit(postDetails, text, attachments))
    }

    fun makeActive(post: PostDetails) {
        dispatcher.dispatch(ActivityPostAction.MakeActive(post))
    }
}
