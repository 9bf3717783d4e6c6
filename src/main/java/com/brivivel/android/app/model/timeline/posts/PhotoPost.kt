/*
 * Timeline post that wraps a single photo entry, typed "photo" by default, with an id and
 * revision.
 */
package com.brivivel.android.app.model.timeline.posts

import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry

data class PhotoPost(
        override val type: String = "photo",
        override val id: String,
        override val rev: String,
        val entry: TimeLinePhotoContentEntry) : TimelinePost()
