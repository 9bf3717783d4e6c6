/*
 * Input for editing a reply: its id, its revision and the new text.
 */
package com.brivivel.android.app.model.timeline.posts

data class EditReplyParams constructor(val replyId: String, val replyRev: String, val text: String)
