/*
 * Immutable state holding one news feed entry per feed URL.
 */
package com.brivivel.android.app.data.reductor

data class NewsState @JvmOverloads constructor(
        val feeds: Map<String, NewsFeedState> = emptyMap()
)
