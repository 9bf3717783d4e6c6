/*
 * Status text for one crosspost target, which is "skipped" when none is given.
 */
package com.brivivel.android.app.model.timeline.posts

data class CrossPostState(val status: String = "skipped")
