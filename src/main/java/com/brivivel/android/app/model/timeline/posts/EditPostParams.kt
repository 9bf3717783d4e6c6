/*
 * Input for editing a post, which is named by its id and revision; text and attachments have no
 * defaults and must always be given.
 */
package com.brivivel.android.app.model.timeline.posts

import com.brivivel.android.app.model.timeline.attachment.Attachment

data class EditPostParams constructor(val postId: String,
                                      val postRev: String,
                                      val text: String,
                                      val attachments: List<Attachment>)
