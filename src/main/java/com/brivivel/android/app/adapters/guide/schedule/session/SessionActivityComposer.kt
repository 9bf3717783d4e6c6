/*
 * Builds the flat list of rows a session activity feed shows, from the loaded posts plus the
 * composer's mutable state. Callers set newPosts, hiddenPosts, loadingMore, isActive and
 * myAttendee before calling compose, which reads them on each call and returns a new list. Rows
 * come in a fixed order: pending posts marked SENDING, then the loaded posts that are not hidden,
 * then an optional progress row at the end. Each post is mapped to a PostItem whose owner is built
 * from the attendee's badge when one is present.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import android.content.Context
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.utils.Utils

class SessionActivityComposer(
        private val context: Context,
        private val settings: HubSettings,
        private val posts: List<PostDetails>
) {

    /**
     * Posts still being sent; compose uses only the values, never the keys.
     */
    var newPosts: Map<String, PostDetails> = mapOf()
    /**
     * Keys are post ids; a loaded post whose id is a key here is left out of compose's output.
     */
    var hiddenPosts: Map<String, PostDetails> = mapOf()
    var loadingMore = false
    var isActive = true
    var myAttendee: Attendee? = null

    fun compose(): List<SessionActivityItem> {
        val items = mutableListOf<SessionActivityItem>()
        // Loaded posts get LOADED while active and INACTIVE otherwise; pending posts always get
        // SENDING.
        val postStatus = if (isActive) PostStatus.LOADED else PostStatus.INACTIVE

        newPosts.values.forEach { post ->
            val item = createPostItem(post, PostStatus.SENDING)
            items.add(item)
        }

        val justLoadedPosts = mutableListOf<PostDetails>()
        posts.forEach { post ->
            if (!hiddenPosts.containsKey(post.id)) {
                justLoadedPosts.add(post)
            }
        }
        justLoadedPosts.forEach { post ->
            val item = createPostItem(post, postStatus)
            items.add(item)
        }

        if (loadingMore) {
            items.add(SessionActivityItem.ProgressItem())
        }
        return items
    }

    /**
     * A null post text becomes an empty string; the status passed in is stored with the post's
     * internal id.
     */
    private fun createPostItem(post: PostDetails, status: PostStatus): SessionActivityItem.PostItem {
        return SessionActivityItem.PostItem(
                id = post.id,
                text = post.text ?: "",
                attachments = post.attachments,
                owner = post.owner.toPostOwner(),
                liked = post.isLiked,
                replied = post.isReplied,
                likesCount = post.likesCount,
                repliesCount = post.repliesCount,
                createdAt = post.createdAt,
                internalState = InternalState(post.internalId, status)
        )
    }

    private fun Attendee.toPostOwner(): PostOwner {
        val badge = badge()
        val attrs = badge?.attrs()
        return when {
            // Without a badge or its attrs, only the id and the isMe flag are set here.
            badge == null || attrs == null -> {
                PostOwner(
                        attendeeId = id(),
                        isMe = id() == myAttendee?.id()
                )
            }
            else -> {
                // Null first and last names become empty strings; info is the text form of the
                // company and position helper's result.
                PostOwner(
                        attendeeId = id(),
                        isMe = id() == myAttendee?.id(),
                        name = attrs.fullName(),
                        firstName = attrs.firstName() ?: "",
                        lastName = attrs.lastName() ?: "",
                        avatarUrl = attrs.icon(),
                        info = Utils.getAttendeeCompanyPosition(context, badge(), settings).toString()
                )
            }
        }
    }
}
