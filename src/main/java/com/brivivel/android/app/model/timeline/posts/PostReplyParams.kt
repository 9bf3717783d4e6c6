/*
 * Carries the post id and text used to create a reply.
 */
package com.brivivel.android.app.model.timeline.posts

data class PostReplyParams (
        val postId: String,
        val text: String
)
