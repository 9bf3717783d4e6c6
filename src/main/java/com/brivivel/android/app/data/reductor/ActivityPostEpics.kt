/*
 * Turns post-related user actions into remote calls and result actions on the app's action stream.
 * Each factory method takes the RpcApi and, through KotlinAction.createAppStageEpic, builds a
 * handler that listens for one ActivityPostAction subtype and makes one API call per action. The
 * handler then emits either a success action or ActionFailed, which carries the error and the
 * action that caused it. Every handler uses switchMap, so a newer action of the same type
 * unsubscribes from the earlier call, and that call's result or failure is never emitted. The
 * second lambda parameter is ignored throughout, so no handler reads state.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.model.timeline.TimelineDetails
import com.brivivel.android.app.model.timeline.posts.EditPostParams
import com.brivivel.android.app.model.timeline.posts.EditReplyParams
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.model.timeline.posts.PostReply
import com.brivivel.android.app.model.timeline.posts.PostReplyParams
import com.brivivel.android.app.model.timeline.posts.PostUpdateParams
import com.brivivel.android.app.providers.retroapi.RpcApi
import io.reactivex.rxjava3.core.Observable

/**
 * Holds no fields, so each factory is independent and can be registered in any order.
 */
class ActivityPostEpics {
    /**
     * The andThen step emits Hidden only after the removal call completes. An error skips Hidden
     * and becomes ActionFailed instead.
     */
    fun hidePost(rpcApi: RpcApi): AppStageEpic {
        return KotlinAction.createAppStageEpic<ActivityPostAction.Hide> { actions, _ ->
            actions
                    .switchMap { action ->
                        rpcApi.removePost(PostUpdateParams(action.postId))
                                .andThen(Observable.just<ActivityPostAction>(ActivityPostAction.Hidden(action.postId)))
                                .onErrorResumeNext { error: Throwable -> Observable.just(ActivityPostAction.ActionFailed(error, action)) }
                    }
        }
    }

    /**
     * Follows the same complete-then-emit pattern as hidePost, reporting Complained with the same
     * post id.
     */
    fun complain(rpcApi: RpcApi): AppStageEpic {
        return KotlinAction.createAppStageEpic<ActivityPostAction.Complain> { actions, _ ->
            actions
                    .switchMap { action ->
                        rpcApi.complainOnPost(PostUpdateParams(action.postId))
                                .andThen(Observable.just<ActivityPostAction>(ActivityPostAction.Complained(action.postId)))
                                .onErrorResumeNext { error: Throwable -> Observable.just(ActivityPostAction.ActionFailed(error, action)) }
                    }
        }
    }

    /**
     * Emits LikeUpdated with only the post id, the same action removeLike emits. A receiver cannot
     * tell a like from an unlike by that action alone.
     */
    fun addLike(rpcApi: RpcApi): AppStageEpic {
        return KotlinAction.createAppStageEpic<ActivityPostAction.AddLike> { actions, _ ->
            actions
                    .switchMap { action ->
                        rpcApi.likePost(PostUpdateParams(action.postId))
                                .andThen(Observable.just<ActivityPostAction>(ActivityPostAction.LikeUpdated(action.postId)))
                                .onErrorResumeNext { error: Throwable -> Observable.just(ActivityPostAction.ActionFailed(error, action)) }
                    }
        }
    }

    /**
     * Mirrors addLike but calls unlikePost, and on success still emits LikeUpdated.
     */
    fun removeLike(rpcApi: RpcApi): AppStageEpic {
        return KotlinAction.createAppStageEpic<ActivityPostAction.RemoveLike> { actions, _ ->
            actions
                    .switchMap { action ->
                        rpcApi.unlikePost(PostUpdateParams(action.postId))
                                .andThen(Observable.just<ActivityPostAction>(ActivityPostAction.LikeUpdated(action.postId)))
                                .onErrorResumeNext { error: Throwable -> Observable.just(ActivityPostAction.ActionFailed(error, action)) }
                    }
        }
    }

    /**
     * Only the post id and the reply text are sent. Every other field of the local reply is kept
     * from the action.
     */
    fun reply(rpcApi: RpcApi): AppStageEpic {
        return KotlinAction.createAppStageEpic<ActivityPostAction.AddReply> { actions, _ ->
            actions
                    .switchMap { action ->
                        val reply = action.reply
                        // The response is destructured into a new id and rev. ReplyAdded carries
                        // the original reply next to a copy stamped with those values, so both
                        // forms reach the receiver.
                        rpcApi.replyToPost(PostReplyParams(action.postId, reply.text))
                                .flatMapObservable { (id, rev) ->
                                    Observable.just<ActivityPostAction>(ActivityPostAction.ReplyAdded(
                                            action.postId, reply, reply.copy(id = id, rev = rev)))
                                }
                                .onErrorResumeNext { error: Throwable -> Observable.just(ActivityPostAction.ActionFailed(error, action)) }
                    }
        }
    }

    /**
     * Sends the reply's current id and rev with the new text. The emitted reply takes the id and
     * rev the server returns, rather than the ones that were sent.
     */
    fun editReply(rpcApi: RpcApi): AppStageEpic {
        return KotlinAction.createAppStageEpic<ActivityPostAction.EditReply> { actions, _ ->
            actions
                    .switchMap { action ->
                        val reply: PostReply = action.reply
                        // For example, a reply with rev 3 edited to "hi" is emitted with text "hi"
                        // and whatever id and rev come back, such as rev 4.
                        rpcApi.editReplyToPost(EditReplyParams(reply.id, reply.rev, action.newText))
                                .flatMapObservable { (id, rev) ->
                                    Observable.just<ActivityPostAction>(ActivityPostAction.ReplyEdited(action.postId,
                                            reply.copy(id = id, rev = rev, text = action.newText))
                                    )
                                }
                                .onErrorResumeNext { error: Throwable -> Observable.just(ActivityPostAction.ActionFailed(error, action)) }
                    }
        }
    }

    /**
     * Builds the edited post locally first, with the new text and attachments, so the request and
     * the emitted Edited action share one object.
     */
    fun edit(rpcApi: RpcApi): AppStageEpic {
        return KotlinAction.createAppStageEpic<ActivityPostAction.Edit> { actions, _ ->
            actions
                    .switchMap { action ->
                        val updatedPostDetails = action.postDetails.copy(
                                text = action.newText,
                                attachments = action.newAttachments
                        )
                        // The id and rev sent are the original post's. The first component of the
                        // response is discarded, and only the returned rev is copied into the
                        // emitted post.
                        rpcApi.editPost(
                                EditPostParams(
                                        updatedPostDetails.id,
                                        updatedPostDetails.rev,
                                        updatedPostDetails.text!!,
                                        updatedPostDetails.attachments)
                        ).flatMapObservable { (_, rev) ->
                            Observable.just<ActivityPostAction>(ActivityPostAction.Edited(updatedPostDetails.copy(
                                    rev = rev
                            )))
                        }
                                .onErrorResumeNext { error: Throwable -> Observable.just(ActivityPostAction.ActionFailed(error, action)) }
                    }
        }
    }

    /**
     * Picks the photo-thread endpoint when the action has an image, and the post-thread endpoint
     * otherwise. Both endpoints yield TimelineDetails.
     */
    fun reload(rpcApi: RpcApi): AppStageEpic {
        return KotlinAction.createAppStageEpic<ActivityPostAction.Reload> { actions, _ ->
            actions
                    .switchMap { action ->
                        (if (action.hasImage) rpcApi.fetchTimelinePhotoThread(action.postId) else rpcApi.fetchTimelinePostThread(action.postId))
                                .flatMapObservable { response: TimelineDetails ->
                                    if (response.hidden.status()) {
                                        // A post the server reports as hidden is emitted as
                                        // Hidden, using the response's id rather than
                                        // action.postId.
                                        Observable.just<ActivityPostAction>(ActivityPostAction.Hidden(response.id))
                                    } else {
                                        // Any visible post is converted to PostDetails and
                                        // replaces the current details through Reloaded.
                                        Observable.just<ActivityPostAction>(ActivityPostAction.Reloaded(PostDetails.create(response)))
                                    }
                                }
                                .onErrorResumeNext { error: Throwable -> Observable.just(ActivityPostAction.ActionFailed(error, action)) }
                    }
        }
    }
}
