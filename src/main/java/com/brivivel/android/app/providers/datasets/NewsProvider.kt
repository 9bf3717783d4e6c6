/*
 * Exposes the news state held in a reductor Cursor as coroutine flows or as a one-off snapshot.
 * Feed reloads are requested by dispatching actions, so their results arrive later through the
 * same cursor rather than from reload itself.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.NewsFeedState
import com.brivivel.android.app.data.reductor.NewsState
import com.brivivel.android.app.data.reductor.findFeed
import com.brivivel.android.app.data.reductor.getNewsActions
import com.brivivel.android.app.model.rss.RssArticle
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NewsProvider(private val newsStateCursor: Cursor<NewsState>,
                   private val dispatcher: Dispatcher) {

    fun newsFlow(): Flow<NewsState> {
        return newsStateCursor.asFlow()
    }

    fun newsFeedFlow(feedUrl: String): Flow<NewsFeedState> {
        return newsFlow().map { it.findFeed(feedUrl) }
    }

    /**
     * Reads the current state once without subscribing; an unknown feed URL or a missing article
     * list gives an empty list.
     */
    fun getFeed(feedUrl: String): List<RssArticle> =
            newsStateCursor.state.feeds[feedUrl]?.articles?.articles ?: emptyList()

    fun reload(feedUrl: String) {
        dispatcher.dispatch(getNewsActions().reload(feedUrl))
    }
}
