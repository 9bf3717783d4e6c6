/*
 * Holds one reply to a timeline post: its owner, text, revision and timestamps. An empty id means
 * the reply is not yet loaded.
 */
package com.brivivel.android.app.model.timeline.posts

import com.brivivel.android.app.model.attendee.Attendee
import java.util.Date

data class PostReply (
    val id: String,
    val internalId: String? = null,
    val rev: String,
    val owner: Attendee,
    val text: String,
    val createdAt: Date,
    val updatedAt: Date)
