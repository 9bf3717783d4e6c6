/*
 * Wraps a list of tweets with a count; Tweet.getUrl builds a status link from the author's screen
 * name and the tweet id.
 */
package com.brivivel.android.app.model.twitter

data class TwitterFeed (
    val items: List<Tweet> = emptyList(),
    val totalCount: Int = 0
)

fun Tweet.getUrl(): String {
    return "https://twitter.com/${this.user.screenName}/status/$id"
}
