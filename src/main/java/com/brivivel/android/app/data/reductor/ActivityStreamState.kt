/*
 * Keeps the activity stream's state immutable: each extension function takes the current
 * ActivityStreamState and an event (load, reload, error or a post lifecycle step) and returns a
 * copy, or the same instance when the event is ignored. Fetched pages go through merge, which
 * converts TimelinePost items, keeps newer held revisions and places them with
 * insertOrUpdateIndexed into a list kept by descending id. Most handlers drop events whose session
 * id or linkedToId does not match sessionId, so results for an earlier stream are discarded once
 * onReload switches sessions.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.PaginatedListResponse
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.model.timeline.posts.PostDetailsComparator
import com.brivivel.android.app.model.timeline.posts.TimelinePost
import java.util.Date

/**
 * posts is the visible list, while newPosts, failedPosts and hiddenPosts map post id to post for
 * pending, failed and hidden entries.
 */
data class ActivityStreamState(
        val sessionId: String? = null,
        val newPosts: Map<String, PostDetails> = emptyMap(),
        val failedPosts: Map<String, PostDetails> = emptyMap(),
        val hiddenPosts: Map<String, PostDetails> = emptyMap(),
        val posts: List<PostDetails> = emptyList(),
        val hasNext: Boolean = false,
        val nextCursor: String? = null,
        val status: ActivityStreamStatus = ActivityStreamStatus.Idle
)

// Starting at startFrom, replaces the post with the same id or inserts it before the first
// post with a smaller id (appending otherwise); returns the index right after the post.
private fun MutableList<PostDetails>.insertOrUpdateIndexed(
        post: PostDetails,
        startFrom: Int = 0
): Int {
    /**
     * Captured before the loop; every add inside the loop returns at once, so this value is never
     * read after the list changes.
     */
    val size = size
    var i = startFrom

    if (size > i) {
        do {
            val item = get(i)
            // Example: ids [9, 5, 3], post 7 from 0: 7 vs 9 is negative so i moves on, 7 vs 5 is
            // positive so 7 goes in at index 1 and 2 is returned.
            val comparison = post.id.compareTo(item.id)

            if (comparison == 0) {
                set(i, post)
                return ++i
            } else if (comparison > 0) {
                add(i, post)
                return ++i
            }
            i++
        } while (i < size)
    }
    /**
     * No smaller id was found from startFrom on, or startFrom is past the end, so the post goes
     * last and the new size is returned.
     */
    add(post)
    return this.size
}

private fun merge(
        current: List<PostDetails>,
        newPosts: List<TimelinePost>,
        replaceOld: Boolean = false
): List<PostDetails> {
    val result = current.toMutableList()
    // A fetched copy older than the one held (an edit whose answer came back while the fetch was
    // on its way) keeps the held one; revisions compare as strings, as LocalTimelineManager does.
    val held = current.associateBy { it.id }
    // Items that PostDetails.create maps to null are dropped; the sequence is lazy, so firstOrNull
    // and forEach below each rerun the mapping and the sort.
    val newPostsSequence = newPosts.asSequence().mapNotNull(PostDetails.Companion::create)
            .map { post -> held[post.id]?.takeIf { it.rev > post.rev } ?: post }
            .sortedWith(PostDetailsComparator())
    // Each insertion resumes where the previous one ended, so the sorted new posts are placed in
    // one pass rather than by rescanning from the start.
    var lastIndex = 0

    if (replaceOld) {
        // An empty page leaves the held list untouched even when replacing.
        if (newPosts.isEmpty()) return result

        // Null when every item was dropped, which also returns the held list unchanged.
        val lastPostDate: Date = newPostsSequence.firstOrNull()?.createdAt ?: return result
        // Held posts created after the first new post in comparator order are removed before the
        // page is merged in.
        result.removeAll { it.createdAt.after(lastPostDate) }
    }

    newPostsSequence.forEach {
        lastIndex = result.insertOrUpdateIndexed(it, lastIndex)
    }

    return result
}

internal fun ActivityStreamState.onLoadMore(
        sessionId: String?
): ActivityStreamState {
    // Only flags Loading and makes no request here; a stale session, no further page or a missing
    // cursor leaves the state as it is.
    return when {
        sessionId != this.sessionId -> this
        !hasNext -> this
        nextCursor.isNullOrEmpty() -> this
        else -> copy(
                status = ActivityStreamStatus.Loading
        )
    }
}

internal fun ActivityStreamState.onLoadMoreComplete(
        sessionId: String?,
        response: PaginatedListResponse<TimelinePost>
): ActivityStreamState {
    return when (this.sessionId) {
        // Merges without replaceOld, so the page only adds or updates posts, while the paging
        // fields are taken from the response.
        sessionId -> copy(
                posts = merge(posts, response.items),
                hasNext = response.hasNext,
                nextCursor = response.nextPageCursor,
                status = ActivityStreamStatus.Idle
        )
        else -> this
    }
}

internal fun ActivityStreamState.onError(
        sessionId: String?,
        error: Throwable
): ActivityStreamState {
    return when (this.sessionId) {
        sessionId -> copy(
                status = ActivityStreamStatus.Error(error)
        )
        else -> this
    }
}

internal fun ActivityStreamState.onReload(sessionId: String?): ActivityStreamState {
    // Switching sessions clears every post collection, but hasNext and nextCursor carry over until
    // onReloadComplete.
    val sameSession = this.sessionId == sessionId
    return copy(
            sessionId = sessionId,
            newPosts = if (sameSession) newPosts else emptyMap(),
            failedPosts = if (sameSession) failedPosts else emptyMap(),
            hiddenPosts = if (sameSession) hiddenPosts else emptyMap(),
            posts = if (sameSession) posts else emptyList(),
            status = ActivityStreamStatus.Reloading
    )
}

internal fun ActivityStreamState.onReloadComplete(
        sessionId: String?,
        response: PaginatedListResponse<TimelinePost>,
        replace: Boolean
): ActivityStreamState {
    return when (this.sessionId) {
        sessionId -> copy(
                posts = merge(
                        if (replace) emptyList() else this@onReloadComplete.posts,
                        response.items,
                        replaceOld = true
                ),
                hasNext = if (this@onReloadComplete.posts.isEmpty() || replace) {
                    response.hasNext
                } else this@onReloadComplete.hasNext,
                nextCursor = if (this@onReloadComplete.posts.isEmpty() || replace) {
                    response.nextPageCursor
                } else this@onReloadComplete.nextCursor,
                status = ActivityStreamStatus.Idle
        )
        else -> this
    }
}

internal fun ActivityStreamState.onCreatePost(
        post: PostDetails
): ActivityStreamState {
    return when {
        // Posts for another stream are ignored; a repeated id overwrites the pending entry.
        post.linkedToId != sessionId -> this
        else -> copy(
                newPosts = newPosts + (post.id to post)
        )
    }
}

internal fun ActivityStreamState.onPostCreated(
        oldPost: PostDetails,
        newPost: PostDetails
): ActivityStreamState {
    return when {
        oldPost.linkedToId != sessionId -> this
        else -> {
            // The pending entry under the old id is dropped, and the returned post is inserted or
            // replaces the post with its id.
            val newPostsCopy = newPosts - oldPost.id
            val postsCopy = posts.toMutableList()

            postsCopy.insertOrUpdateIndexed(post = newPost)

            copy(
                    newPosts = newPostsCopy,
                    posts = postsCopy
            )
        }
    }
}

internal fun ActivityStreamState.onPostFailed(
        post: PostDetails,
        error: Throwable
): ActivityStreamState {
    return when {
        // Moves the post from pending to failed and reports the error through status.
        post.linkedToId != sessionId -> this
        else -> copy(
                newPosts = newPosts - post.id,
                failedPosts = failedPosts + (post.id to post),
                status = ActivityStreamStatus.Error(error)
        )
    }
}

internal fun ActivityStreamState.onPostRemoved(
        postDetails: PostDetails
): ActivityStreamState {
    // Runs without a session check and removes the id from every collection; an unknown id changes
    // nothing but the instances.
    val newPostsCopy = newPosts - postDetails.id
    val failedPostsCopy = failedPosts - postDetails.id
    val hiddenPostsCopy = hiddenPosts - postDetails.id
    val postsCopy = posts.filter { it.id != postDetails.id }

    return copy(
            newPosts = newPostsCopy,
            failedPosts = failedPostsCopy,
            hiddenPosts = hiddenPostsCopy,
            posts = postsCopy
    )
}

internal fun ActivityStreamState.onPostUpdated(
        postDetails: PostDetails
): ActivityStreamState {
    val postsCopy = posts.toMutableList()

    // Adds the post when no entry has its id, and also runs whatever the session.
    postsCopy.insertOrUpdateIndexed(post = postDetails)

    return copy(
            posts = postsCopy
    )
}

internal fun ActivityStreamState.onPostHidden(postDetails: PostDetails): ActivityStreamState {
    // Only records the post, which stays in posts; onPostRemoved clears this entry later.
    return copy(
            hiddenPosts = hiddenPosts + (postDetails.id to postDetails)
    )
}
