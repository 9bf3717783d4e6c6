/*
 * Input for creating a post: only text is required, while attachments, crosspost flags and
 * linkedToId default to empty or null.
 */
package com.brivivel.android.app.model.timeline.posts

import com.brivivel.android.app.model.timeline.attachment.Attachment

data class CreatePostParams(val text: String,
                            val attachments: List<Attachment> = emptyList(),
                            val crossposts: Map<String, Boolean> = emptyMap(),
                            val linkedToId: String? = null)
