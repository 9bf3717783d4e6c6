/*
 * The id and new revision returned after a post is edited.
 */
package com.brivivel.android.app.model.timeline.posts

data class EditPostResponse constructor(val id: String, val rev: String)
