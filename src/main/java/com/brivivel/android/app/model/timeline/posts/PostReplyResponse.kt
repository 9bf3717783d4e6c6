/*
 * Holds the id and revision pair that a reply request gets back.
 */
package com.brivivel.android.app.model.timeline.posts

data class PostReplyResponse (
        val id: String,
        val rev: String
)
