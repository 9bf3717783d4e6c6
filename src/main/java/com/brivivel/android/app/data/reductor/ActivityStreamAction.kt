/*
 * Defines the actions for a paged stream of timeline posts and the single reducer that folds them
 * into ActivityStreamState. Each action variant carries its payload, and the reducer's when hands
 * it to one ActivityStreamState method that returns the next state, so the state logic lives in
 * those methods rather than here. Reload and LoadMore each have matching Completed and Failed
 * actions, and both kinds of failure go through the same onError path. Because the when is an
 * expression over a sealed class, a new action subclass will not compile until it gets a branch.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.model.PaginatedListResponse
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.model.timeline.posts.TimelinePost
import com.yheriatovych.reductor.Reducer
import kotlin.jvm.JvmStatic

sealed class ActivityStreamAction : com.brivivel.android.app.data.reductor.meta.KotlinAction() {

    /**
     * Carries no data; its only effect is to move an Error status back to Idle.
     */
    object ResolveError:ActivityStreamAction()

    data class Reload(
            val sessionId:String?,
            val forceClear:Boolean = false
    ) :ActivityStreamAction()

    data class ReloadCompleted(
        val sessionId:String?,
        val response:PaginatedListResponse<TimelinePost>,
        val replace:Boolean
    ):ActivityStreamAction()

    data class ReloadFailed(
        val sessionId:String?,
        val error:Throwable
    ):ActivityStreamAction()

    data class LoadMore(
        val sessionId:String?
    ):ActivityStreamAction()

    data class LoadMoreCompleted(
        val sessionId:String?,
        val response:PaginatedListResponse<TimelinePost>
    ):ActivityStreamAction()

    data class LoadMoreFailed(
        val sessionId:String?,
        val error:Throwable
    ):ActivityStreamAction()

    data class CreatePost(
            val post: PostDetails,
            val crossposts: Map<String, Boolean>

    ):ActivityStreamAction()

    /**
     * Carries both the post that was sent and the one that came back, and onPostCreated receives
     * both.
     */
    data class PostCreated(
            val oldPost:PostDetails,
            val newPost:PostDetails
    ):ActivityStreamAction()

    data class CreatePostFailed(
            val post: PostDetails,
            val error: Throwable
    ):ActivityStreamAction()

    data class PostUpdated(
            val postDetails: PostDetails,
            val hidden:Boolean
    ):ActivityStreamAction()

    data class PostRemoved(
            val postDetails: PostDetails
    ):ActivityStreamAction()

    companion object {
        /**
         * Starts from a default ActivityStreamState() and passes KotlinAction.createReducer a
         * lambda typed to ActivityStreamAction.
         */
        @JvmStatic fun createReducer(): Reducer<ActivityStreamState> =
            KotlinAction.createReducer(ActivityStreamState()) { s: ActivityStreamState, action: ActivityStreamAction ->
                with(action) {
                    when(this){
                        ResolveError -> {
                            // Any status other than Error passes through untouched, and the
                            // reducer returns the same instance s.
                            if (s.status is ActivityStreamStatus.Error)
                                s.copy(status = ActivityStreamStatus.Idle)
                            else
                                s
                        }
                        is Reload ->
                            s.onReload(sessionId)
                        is ReloadCompleted ->
                            s.onReloadComplete(sessionId, response, replace)
                        is ReloadFailed ->
                            s.onError(sessionId, error)
                        is LoadMore ->
                            s.onLoadMore(sessionId)
                        is LoadMoreCompleted ->
                            s.onLoadMoreComplete(sessionId, response)
                        is LoadMoreFailed ->
                            s.onError(sessionId, error)
                        is CreatePost ->
                            s.onCreatePost(post)
                        is PostCreated ->
                            s.onPostCreated(oldPost, newPost)
                        is CreatePostFailed ->
                            s.onPostFailed(post, error)
                        is PostUpdated -> {
                            // With hidden = true the post goes to onPostHidden instead of
                            // onPostUpdated, so one action covers both edits and hiding.
                            if (hidden)
                                s.onPostHidden(postDetails)
                            else
                                s.onPostUpdated(postDetails)
                        }
                        is PostRemoved ->
                            s.onPostRemoved(postDetails)
                    }
                }
            }
    }
}
