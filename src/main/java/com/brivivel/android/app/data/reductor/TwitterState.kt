package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.twitter.Tweet

/**
 * The Twitter feeds loaded so far, by query.
 */
data class TwitterState(
    val feeds: Map<String, TwitterFeedState> = emptyMap()
)

enum class TwitterFeedStatus {
    IDLE,
    RELOADING,
    LOADING,
}

/**
 * One feed: its tweets in the order loaded, the count the server gives for the whole feed and what
 * is being loaded.
 */
data class TwitterFeedState(
    val tweets: List<Tweet> = emptyList(),
    val totalCount: Int = 0,
    val status: TwitterFeedStatus = TwitterFeedStatus.IDLE
) {
    val hasMore: Boolean get() = tweets.size < totalCount
}

/** An unknown feed is an empty one. */
fun findFeed(state: TwitterState, feedName: String): TwitterFeedState =
    state.feeds[feedName] ?: TwitterFeedState()
