/*
 * Declares the attendee timeline RPCs, which cover creating, editing, replying to, liking, hiding
 * and reporting posts, plus reading the timeline. Calls that only change state on the server
 * return Completable, while calls that yield data return Single of the decoded response. Timeline
 * reads come in two forms: an initial fetch driven by a TimelineConfig, and a page fetch driven by
 * a cursor string.
 */
package com.brivivel.android.app.providers.retroapi.api

import com.brivivel.android.app.model.PaginatedListResponse
import com.brivivel.android.app.model.timeline.TimelineConfig
import com.brivivel.android.app.model.timeline.posts.CreatePostParams
import com.brivivel.android.app.model.timeline.posts.CreatePostResponse
import com.brivivel.android.app.model.timeline.posts.EditPostParams
import com.brivivel.android.app.model.timeline.posts.EditPostResponse
import com.brivivel.android.app.model.timeline.posts.EditReplyParams
import com.brivivel.android.app.model.timeline.posts.PostReplyParams
import com.brivivel.android.app.model.timeline.posts.PostReplyResponse
import com.brivivel.android.app.model.timeline.posts.PostUpdateParams
import com.brivivel.android.app.model.timeline.posts.TimelinePost
import com.brivivel.android.app.providers.retroapi.RPC

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ContentApi2 {

    /**
     * Reporting maps to markAsInappropriateForAttendee; complainOnPost, likePost, removePost and
     * unlikePost all take the same PostUpdateParams.
     */
    @RPC("content.markAsInappropriateForAttendee")
    fun complainOnPost(params: PostUpdateParams): Completable

    @RPC("content.createPostForAttendee")
    fun createPost(params: CreatePostParams): Single<CreatePostResponse>

    @RPC("content.editPostForAttendee")
    fun editPost(params: EditPostParams): Single<EditPostResponse>

    /**
     * Editing a reply returns the same PostReplyResponse type as posting one.
     */
    @RPC("content.editReplyToPostForAttendee")
    fun editReplyToPost(params: EditReplyParams): Single<PostReplyResponse>

    @RPC("content.likePostForAttendee")
    fun likePost(params: PostUpdateParams): Completable

    /**
     * removePost calls hidePostForAttendee, so the remote name says hide rather than remove.
     */
    @RPC("content.hidePostForAttendee")
    fun removePost(params: PostUpdateParams): Completable

    @RPC("content.replyToPostForAttendee")
    fun replyToPost(params: PostReplyParams): Single<PostReplyResponse>

    @RPC("timeline.fetchPage")
    fun timelineFetchPage(cursor: String): Single<PaginatedListResponse<TimelinePost>>

    @RPC("timeline.initialFetch")
    fun timelineInitialFetch(config: TimelineConfig): Single<PaginatedListResponse<TimelinePost>>

    @RPC("content.unlikePostForAttendee")
    fun unlikePost(params: PostUpdateParams): Completable
}
