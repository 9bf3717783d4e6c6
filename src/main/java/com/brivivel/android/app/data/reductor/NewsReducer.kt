package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.rss.RssArticleList
import com.yheriatovych.reductor.Reducer

abstract class NewsReducer : Reducer<NewsState> {
    companion object {
        @JvmStatic
        fun initialState(): NewsState {
            return NewsState()
        }

        @JvmStatic
        fun create(): NewsReducer {
            return NewsReducerImpl()
        }
    }

    // Flags the feed as reloading, starting from an empty entry if it is not known yet
    fun reload(state: NewsState, feedUrl: String): NewsState {
        // Both methods copy the map and never mutate it, so the previous state stays untouched.
        val feeds = state.feeds.toMutableMap()
        val current = feeds[feedUrl] ?: NewsFeedState()
        // The articles are carried over unchanged and only the reloading flag is set, so a feed
        // keeps showing its old entries while it reloads.
        feeds[feedUrl] = current.copy(current.component1(), true)
        return state.copy(feeds)
    }

    // Replaces the feed entry with the freshly loaded articles
    fun reloaded(state: NewsState, feedUrl: String, articles: RssArticleList): NewsState {
        val feeds = state.feeds.toMutableMap()
        // A new entry built from the articles alone replaces the old one, which drops the
        // reloading flag set by reload.
        feeds[feedUrl] = NewsFeedState(articles)
        return state.copy(feeds)
    }
}
