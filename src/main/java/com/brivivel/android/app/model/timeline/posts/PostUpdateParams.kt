/*
 * Names, by id alone, the post that an update request targets.
 */
package com.brivivel.android.app.model.timeline.posts

data class PostUpdateParams (
        val postId: String
)
