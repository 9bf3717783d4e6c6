/*
 * Pure reducer steps that each return a new ActivityPostState and never mutate the old one. Most
 * first compare the given post id with the state's postId and return the state unchanged on a
 * mismatch, so late results for another post are ignored. A user action applies its change at
 * once, sets Updating and raises one view flag. The matching completion step sets Idle or Hidden
 * and lowers that flag, while onFail undoes the change for the failed action's type and ends in
 * Error.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.timeline.attachment.Attachment
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.model.timeline.posts.PostLike
import com.brivivel.android.app.model.timeline.posts.PostReply

/**
 * Swaps in the reply with the same id and clears replying; onFail calls it with the action's reply
 * to put back the text from before the edit.
 */
internal fun ActivityPostState.onReplyUpdated(
    postId: String,
    reply: PostReply
): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        status = ActivityPostStatus.Idle,
        postDetails = postDetails?.copy(
            replies = postDetails.replies.map { existing ->
                if (existing.id == reply.id) reply else existing
            }
        ),
        viewState = viewState.copy(replying = false)
    )
}

/**
 * Matches by equality, not id, so only entries equal to oldReply are replaced by newReply.
 */
internal fun ActivityPostState.onReplied(
    postId: String,
    oldReply: PostReply,
    newReply: PostReply
): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        status = ActivityPostStatus.Idle,
        postDetails = postDetails?.copy(
            replies = postDetails.replies.map { reply ->
                if (reply == oldReply) {
                    newReply
                } else {
                    reply
                }
            }
        ),
        viewState = viewState.copy(replying = false)
    )
}

/**
 * The edited entry is built from the passed reply with newText, so its other fields replace those
 * of the listed entry with the same id.
 */
internal fun ActivityPostState.onEditReply(
    postId: String,
    reply: PostReply,
    newText: String
): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        status = ActivityPostStatus.Updating,
        postDetails = postDetails?.copy(
            replies = postDetails.replies.map { existing ->
                if (existing.id == reply.id) {
                    reply.copy(text = newText)
                } else {
                    existing
                }
            }
        ),
        viewState = viewState.copy(replying = true)
    )
}

/**
 * Resets every view flag, not just hiding.
 */
internal fun ActivityPostState.onHidden(postId: String): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        status = ActivityPostStatus.Hidden,
        viewState = PostViewState()
    )
}

internal fun ActivityPostState.onHide(postId: String): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        status = ActivityPostStatus.Updating,
        viewState = viewState.copy(hiding = true)
    )
}

/**
 * Has no id guard: it switches postId and keeps the loaded details only when they already belong
 * to that post, otherwise clears them to null.
 */
internal fun ActivityPostState.onReload(postId: String): ActivityPostState = copy(
    postId = postId,
    status = ActivityPostStatus.Updating,
    postDetails = if (postDetails?.id == postId) postDetails else null,
    viewState = viewState.copy(reloading = true)
)

/**
 * Compares against the state's postId, so a response for a post replaced by a later onReload is
 * dropped.
 */
internal fun ActivityPostState.onReloaded(postDetails: PostDetails): ActivityPostState = if (postDetails.id != postId) {
    this
} else {
    copy(
        status = ActivityPostStatus.Idle,
        postDetails = postDetails,
        viewState = viewState.copy(reloading = false)
    )
}

/**
 * Undo of onReply. isReplied is counted before removal: if the owner had 2 replies it stays true,
 * and with 1 it becomes false. List minus removes only the first equal entry, and status is left
 * for onFail to set.
 */
private fun ActivityPostState.onRemoveReply(
    postId: String,
    reply: PostReply
): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        postDetails = postDetails?.copy(
            isReplied = postDetails.replies.count { it.owner.id() == reply.owner.id() } > 1,
            repliesCount = postDetails.repliesCount - 1,
            replies = postDetails.replies - reply
        ),
        viewState = viewState.copy(replying = false)
    )
}

/**
 * Optimistic add: appends at the end and raises repliesCount, e.g. from 3 to 4, before the server
 * answers.
 */
internal fun ActivityPostState.onReply(
    postId: String,
    reply: PostReply
): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        postDetails = postDetails?.copy(
            isReplied = true,
            repliesCount = postDetails.repliesCount + 1,
            replies = postDetails.replies + reply
        ),
        status = ActivityPostStatus.Updating,
        viewState = viewState.copy(replying = true)
    )
}

internal fun ActivityPostState.onLikeUpdated(postId: String): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        status = ActivityPostStatus.Idle,
        viewState = viewState.copy(liking = false)
    )
}

/**
 * Removes every like whose owner id matches the attendee, but lowers likesCount by exactly one,
 * e.g. from 5 to 4.
 */
internal fun ActivityPostState.onUnlike(
    postId: String,
    attendee: Attendee
): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        postDetails = postDetails?.copy(
            isLiked = false,
            likesCount = postDetails.likesCount - 1,
            likes = postDetails.likes.filterNot { it.owner.id() == attendee.id() }
        ),
        status = ActivityPostStatus.Updating,
        viewState = viewState.copy(liking = true)
    )
}

/**
 * Optimistic like; a failed AddLike runs onUnlike, so a count of 5 goes to 6 and then back to 5.
 */
internal fun ActivityPostState.onLike(
    postId: String,
    attendee: Attendee
): ActivityPostState = if (this.postId != postId) {
    this
} else {
    copy(
        postDetails = postDetails?.copy(
            isLiked = true,
            likesCount = postDetails.likesCount + 1,
            likes = postDetails.likes + PostLike(attendee)
        ),
        status = ActivityPostStatus.Updating,
        viewState = viewState.copy(liking = true)
    )
}

/**
 * Has no id guard and leaves postId as it was; the given details with the new text and attachments
 * replace the current ones, and every view flag except editing is reset.
 */
internal fun ActivityPostState.onEdit(
    postDetails: PostDetails,
    newText: String,
    newAttachments: List<Attachment>
): ActivityPostState = copy(
    postId = postId,
    status = ActivityPostStatus.Updating,
    postDetails = postDetails.copy(
        text = newText,
        attachments = newAttachments
    ),
    viewState = PostViewState(editing = true)
)

/**
 * Merges only rev, text and attachments into the current details, or takes editedPost whole when
 * none are loaded.
 */
internal fun ActivityPostState.onEdited(editedPost: PostDetails): ActivityPostState = if (postId != editedPost.id) {
    this
} else {
    copy(
        status = ActivityPostStatus.Idle,
        postDetails = postDetails?.copy(
            rev = editedPost.rev,
            text = editedPost.text,
            attachments = editedPost.attachments
        ) ?: editedPost,
        viewState = viewState.copy(editing = false)
    )
}

/**
 * Each stage acts only on its own action type, so at most one rollback runs; the final copy
 * overrides any Idle or Updating status set along the way.
 */
internal fun ActivityPostState.onFail(error: Throwable, action: ActivityPostAction) = this
    .let {
        if (action is ActivityPostAction.Reload) {
            it.copy(viewState = it.viewState.copy(reloading = false))
        } else {
            it
        }
    }
    .let {
        if (action is ActivityPostAction.Edit) {
            // Writes back rev, text and attachments from the action's postDetails and clears
            // editing, but only if that id matches postId.
            it.onEdited(action.postDetails)
        } else {
            it
        }
    }
    .let {
        if (action is ActivityPostAction.AddLike) {
            // onUnlike raises liking, so the flag is lowered again from the earlier view state.
            it.onUnlike(action.postId, action.attendee)
                .copy(viewState = it.viewState.copy(liking = false))
        } else {
            it
        }
    }
    .let {
        if (action is ActivityPostAction.RemoveLike) {
            it.onLike(action.postId, action.attendee)
                .copy(viewState = it.viewState.copy(liking = false))
        } else {
            it
        }
    }
    .let {
        if (action is ActivityPostAction.AddReply) {
            // Removes the optimistic reply by equality and lowers repliesCount.
            it.onRemoveReply(action.postId, action.reply)
        } else {
            it
        }
    }
    .let {
        if (action is ActivityPostAction.EditReply) {
            it.onReplyUpdated(action.postId, action.reply)
        } else {
            it
        }
    }
    .let {
        if (action is ActivityPostAction.Hide || action is ActivityPostAction.Complain) {
            it.copy(viewState = it.viewState.copy(hiding = false))
        } else {
            it
        }
    }
    .copy(status = ActivityPostStatus.Error(error))
