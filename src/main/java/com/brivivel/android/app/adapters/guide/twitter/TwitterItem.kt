/*
 * Row model for the Twitter list: a tweet, or a progress row sized 24 dp in pixels by default.
 */
package com.brivivel.android.app.adapters.guide.twitter

import com.brivivel.android.app.model.twitter.Tweet
import com.brivivel.android.app.utils.dpToPx

sealed class TwitterItem {
    data class TweetItem(val tweet: Tweet): TwitterItem()
    data class ProgressItem(val size: Int = 24.dpToPx()): TwitterItem()
}
