/*
 * Builds a flat record of a timeline post from either a full TimelineDetails or a lighter
 * TimelinePost. The TimelineDetails path drops hidden likes and replies and keeps their lists. The
 * TimelinePost path copies only the counts from the entry and leaves the like and reply lists
 * empty. Both paths read the post text from a text attribute, falling back to a title.
 */
package com.brivivel.android.app.model.timeline.posts


import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry
import com.brivivel.android.app.model.timeline.TimelineDetails
import com.brivivel.android.app.model.timeline.attachment.Attachment

import java.util.Date

/**
 * Counts and lists default to zero and empty, and linkedToId has no default, so every caller must
 * pass it even when it is null.
 */
data class PostDetails(
        val id: String,
        val internalId: String? = null,
        val rev: String,
        val event: String,
        val owner: Attendee,
        val text: String? = null,
        val attachments: List<Attachment> = emptyList(),

        val isLiked: Boolean = false,
        val isReplied: Boolean = false,
        val linkedToId: String?,

        val likesCount: Int = 0,
        val likes: List<PostLike> = emptyList(),

        val repliesCount: Int = 0,
        val replies: List<PostReply> = emptyList(),

        val createdAt: Date,
        val updatedAt: Date
) {
    companion object {
        /**
         * Builds details that include the like and reply lists, each filtered by the hidden status
         * check.
         */
        fun create(details: TimelineDetails): PostDetails {
            val id = details.id
            val rev = details.rev
            val event = details.event
            val owner = details.owner
            // Uses the "text" attribute, or "title" when text is absent or null; text stays null
            // if neither key is present.
            val text = details.attrs["text"] ?: details.attrs["title"]
            val attachments = details.attachments
            val linkedToId = details.linkedToId
            val isLiked = details.isLiked
            val isReplied = details.isReplied
            // Counts are taken after hidden items are dropped, so they match the list sizes below;
            // for example, 5 likes with 2 hidden give a likesCount of 3 and three PostLike
            // entries.
            val likesCount = details.likes
                    .filter { !it.hidden.status() }.size
            val likes = details.likes
                    .filter { !it.hidden.status() }
                    .map { like -> PostLike(like.owner) }
            val repliesCount = details.replies
                    .filter { !it.hidden.status() }.size
            val replies = details.replies
                    .filter { !it.hidden.status() }
                    .map { reply -> PostReply(reply.id, rev = reply.rev, owner = reply.owner, text = reply.text, createdAt = reply.createdAt, updatedAt = reply.updatedAt) }

            val createdAt = details.createdAt
            val updatedAt = details.updatedAt
            return PostDetails(id, rev = rev, event = event,
                    owner = owner, text = text, attachments = attachments,
                    isLiked = isLiked, isReplied = isReplied, linkedToId = linkedToId,
                    likesCount = likesCount, likes = likes,
                    repliesCount = repliesCount, replies = replies,
                    createdAt = createdAt, updatedAt = updatedAt)
        }
        /**
         * Returns null only when a PhotoGroupPost has no photos; text and photo posts
         * always produce details.
         */
        fun create(post: TimelinePost): PostDetails? {
            val entry = when (post) {
                is TextPost -> post.entry
                is PhotoPost -> post.entry
                is PhotoGroupPost -> post.entry.firstOrNull()?.entry
            }

            return entry?.let { entry ->
                val id = entry.id
                val rev = entry.rev
                val event = entry.event
                val owner = entry.owner
                // Post entries use attrs.text and photo entries use attrs.title; any other entry
                // type gets an empty string rather than null.
                val text = when (entry) {
                    is TimeLinePostContentEntry -> entry.attrs.text
                    is TimeLinePhotoContentEntry -> entry.attrs.title
                    else -> ""
                }
                val attachments = entry.attachments
                val linkedToId = entry.linkedToId
                val isLiked = entry.isLiked
                val isReplied = entry.isReplied
                // Only the counts come from the entry here, and likes and replies keep their empty
                // defaults, so likesCount can be 3 while likes is empty.
                val likesCount = entry.likes
                val repliesCount = entry.replies
                val createdAt = entry.createdAt
                val updatedAt = entry.updatedAt
                PostDetails(
                        id = id, rev = rev, event = event,
                        owner = owner, text = text, attachments = attachments,
                        isLiked = isLiked, isReplied = isReplied, linkedToId = linkedToId,
                        likesCount = likesCount, repliesCount = repliesCount,
                        createdAt = createdAt, updatedAt = updatedAt)
            }
        }
    }


}
