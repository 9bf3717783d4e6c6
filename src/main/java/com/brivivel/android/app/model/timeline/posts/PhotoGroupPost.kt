/*
 * A timeline post of type "display-group" that holds a list of PhotoPost entries, which is empty
 * by default.
 */
package com.brivivel.android.app.model.timeline.posts

data class PhotoGroupPost(
        override val type: String = "display-group",
        override val id: String,
        override val rev: String,
        val entry: List<PhotoPost> = emptyList()
) : TimelinePost()
