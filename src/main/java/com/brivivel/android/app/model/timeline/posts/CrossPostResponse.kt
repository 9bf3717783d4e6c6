/*
 * Wraps a CrossPostResult, which by default has both targets marked skipped.
 */
package com.brivivel.android.app.model.timeline.posts

data class CrossPostResponse(val crosspostResult: CrossPostResult = CrossPostResult())
