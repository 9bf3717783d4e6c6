/*
 * Crosspost outcome for linkedin and twitter, each of which defaults to "skipped".
 */
package com.brivivel.android.app.model.timeline.posts

data class CrossPostResult(val linkedin: CrossPostState = CrossPostState(),
                           val twitter: CrossPostState = CrossPostState())
