/*
 * Holds the attendee who liked a post, built only from unhidden likes.
 */
package com.brivivel.android.app.model.timeline.posts

import com.brivivel.android.app.model.attendee.Attendee

data class PostLike(
        val owner: Attendee
)
