/*
 * Turns one PostDetails into the flat item list for the post detail screen: first the post, then a
 * likes summary if there are likes, then a replies summary followed by one row per reply if there
 * are replies. The post's owner and every reply are marked as the user's by comparing their ids
 * with myAttendee, so that property needs to be set before compose runs. Whether the session forum
 * is active sets the post's status and limits which replies can be edited.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import android.content.Context
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.model.settings.isSessionChatActive
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.model.timeline.posts.isLoaded
import com.brivivel.android.app.utils.Utils

class SessionPostDetailsComposer(
        private val context: Context,
        private val settings: HubSettings,
        private val postDetails: PostDetails
) {
    /**
     * Compared by id against the post owner and each reply's owner to set isMine.
     */
    var myAttendee: Attendee? = null

    /**
     * Only builds the full owner when the attendee has both a badge and badge attributes.
     */
    private fun toPostOwner(attendee: Attendee): PostOwner {
        val badge = attendee.badge()
        val badgeAttributes = badge?.attrs()

        val owner = if (badge != null && badgeAttributes != null) {
            val attendeeId = attendee.id()
            val isMine = attendeeId == myAttendee?.id()
            val fullName = badgeAttributes.fullName()
            // Missing first and last names become empty strings, while fullName and icon are
            // passed on exactly as returned.
            val firstName = badgeAttributes.firstName() ?: ""
            val lastName = badgeAttributes.lastName() ?: ""
            val avatarUrl = badgeAttributes.icon()
            // The badge is read again and turned into its company and position text by Utils using
            // the context and settings.
            val profession = attendee.badge()
                    .let { Utils.getAttendeeCompanyPosition(context, it, settings).toString() }

            PostOwner(attendeeId, isMine, fullName, firstName, lastName, avatarUrl, profession)
        } else {
            null
        }

        // Without badge attributes only the id and ownership are known
        return owner
                ?: let {
            val attendeeId = attendee.id()
            val isMine = attendeeId == myAttendee?.id()

            PostOwner(attendeeId, isMine)
        }
    }

    fun compose(): List<SessionPostDetailsItem> {
        val items = mutableListOf<SessionPostDetailsItem>()

        // A post with no linkedToId always counts as active; otherwise the settings decide for
        // that linked id, and false makes the post INACTIVE.
        val isSessionForumActive = postDetails.linkedToId?.let {
            settings.isSessionChatActive(it)
        } ?: true

        items += SessionPostDetailsItem.PostItem(
                id = postDetails.id,
                text = postDetails.text.orEmpty(),
                attachments = postDetails.attachments,
                owner = toPostOwner(postDetails.owner),
                liked = postDetails.isLiked,
                replied = postDetails.isReplied,
                createdAt = postDetails.createdAt,
                internalState = InternalState(
                        internalId = postDetails.internalId,
                        status = if (isSessionForumActive) PostStatus.LOADED else PostStatus.INACTIVE
                )
        )

        // takeIf turns an empty list into null so that no likes row is added; for example, three
        // likes give a LikesItem with count 3.
        postDetails.likes
                .takeIf { it.isNotEmpty() }
                ?.let {
                    items += SessionPostDetailsItem.LikesItem(
                            count = it.size,
                            liked = postDetails.isLiked
                    )
                }

        // Reply rows follow their summary row directly, in list order, and nothing is added when
        // there are no replies.
        postDetails.replies
                .takeIf { it.isNotEmpty() }
                ?.let { replies ->
                    items += SessionPostDetailsItem.RepliesItem(
                            count = replies.size,
                            replied = postDetails.isReplied
                    )

                    replies.forEach { reply ->
                        val isMine = reply.owner.id() == myAttendee?.id()

                        items += SessionPostDetailsItem.ReplyItem(
                                id = reply.id,
                                isMy = isMine,
                                isEditable = isMine && isSessionForumActive && reply.isLoaded,
                                info = reply
                        )
                    }
                }

        return items
    }
}
