/*
 * Defines every action that can change the single-post screen state and one reducer that turns
 * each action into a new ActivityPostState. Most operations come as a pair: a request action
 * (Reload, Edit, AddLike, AddReply, EditReply, Complain, Hide) and a completion action (Reloaded,
 * Edited, LikeUpdated, ReplyAdded, ReplyEdited, Complained, Hidden). ActionFailed reports a
 * request that went wrong. ResolveError clears an error status, and MakeActive replaces the state
 * with a new post.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.timeline.attachment.Attachment
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.model.timeline.posts.PostReply
import com.yheriatovych.reductor.Reducer
import kotlin.jvm.JvmStatic

/**
 * The reducer's when is exhaustive over these sealed subclasses, so any new subclass needs a
 * matching branch in createReducer.
 */
sealed class ActivityPostAction : KotlinAction() {

    /**
     * An object rather than a data class because it carries no data.
     */
    object ResolveError : ActivityPostAction()
    data class MakeActive(val postDetails: PostDetails) : ActivityPostAction()

    /**
     * The reducer passes only postId to onReload; hasImage is not read there.
     */
    data class Reload(val postId: String, val hasImage: Boolean) : ActivityPostAction()
    data class Reloaded(val postDetails: PostDetails) : ActivityPostAction()

    data class Edit(val postDetails: PostDetails,
                    val newText: String,
                    val newAttachments: List<Attachment>) : ActivityPostAction()
    data class Edited(val postDetails: PostDetails) : ActivityPostAction()

    data class AddLike(val postId: String, val attendee: Attendee) : ActivityPostAction()
    data class RemoveLike(val postId: String, val attendee: Attendee) : ActivityPostAction()
    data class LikeUpdated(val postId: String) : ActivityPostAction()

    data class AddReply(val postId: String, val reply: PostReply) : ActivityPostAction()
    /**
     * Both the old and the new reply go to onReplied.
     */
    data class ReplyAdded(val postId: String, val oldReply: PostReply, val newReply: PostReply) : ActivityPostAction()

    data class EditReply(val postId: String, val reply: PostReply, val newText: String) : ActivityPostAction()
    data class ReplyEdited(val postId: String, val editedReply: PostReply) : ActivityPostAction()

    data class Complain(val postId: String) : ActivityPostAction()
    data class Complained(val postId: String) : ActivityPostAction()

    data class Hide(val postId: String) : ActivityPostAction()
    data class Hidden(val postId: String) : ActivityPostAction()

    /**
     * Carries the request action that failed, and the reducer hands it to onFail along with the
     * error.
     */
    data class ActionFailed(val error: Throwable, val action: ActivityPostAction) : ActivityPostAction()

    companion object {

        // JvmStatic lets Java code call ActivityPostAction.createReducer() directly, without going
        // through Companion.
        @JvmStatic
        fun createReducer(): Reducer<ActivityPostState> =
            KotlinAction.createReducer(ActivityPostState()) { state: ActivityPostState, action: ActivityPostAction ->
                when (action) {
                    // Returns the same state instance unless the status is Error. So ResolveError
                    // while Idle is a no-op, while ResolveError during an Error status switches it
                    // to Idle and keeps the other fields.
                    ResolveError ->
                        if (state.status is ActivityPostStatus.Error) state.copy(status = ActivityPostStatus.Idle) else state
                    is MakeActive ->
                        ActivityPostState(action.postDetails.id, action.postDetails, ActivityPostStatus.Idle)
                    is Reload -> state.onReload(action.postId)
                    is Reloaded -> state.onReloaded(action.postDetails)
                    is Edit -> state.onEdit(action.postDetails, action.newText, action.newAttachments)
                    is Edited -> state.onEdited(action.postDetails)
                    is AddLike -> state.onLike(action.postId, action.attendee)
                    is RemoveLike -> state.onUnlike(action.postId, action.attendee)
                    is LikeUpdated -> state.onLikeUpdated(action.postId)
                    is AddReply -> state.onReply(action.postId, action.reply)
                    is ReplyAdded -> state.onReplied(action.postId, action.oldReply, action.newReply)
                    is EditReply -> state.onEditReply(action.postId, action.reply, action.newText)
                    is ReplyEdited -> state.onReplyUpdated(action.postId, action.editedReply)
                    // a complained post is hidden the same way as a hidden one
                    is Complain -> state.onHide(action.postId)
                    is Complained -> state.onHidden(action.postId)
                    is Hide -> state.onHide(action.postId)
                    is Hidden -> state.onHidden(action.postId)
                    is ActionFailed -> state.onFail(action.error, action.action)
                }
            }
    }
}
