/*
 * Result of creating a post: the JSON field "rev" fills revision, and crosspostResult defaults to
 * a result where both targets are "skipped".
 */
package com.brivivel.android.app.model.timeline.posts

import com.fasterxml.jackson.annotation.JsonProperty

data class CreatePostResponse constructor(val id: String,
                                          @JsonProperty("rev") val revision: String,
                                          val crosspostResult: CrossPostResult = CrossPostResult())
