/*
 * Immutable snapshot of one post screen: which post, its details, progress status and view flags.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.timeline.posts.PostDetails

data class ActivityPostState(
    val postId: String? = null,
    val postDetails: PostDetails? = null,
    val status: ActivityPostStatus = ActivityPostStatus.Idle,
    val viewState: PostViewState = PostViewState()
)
