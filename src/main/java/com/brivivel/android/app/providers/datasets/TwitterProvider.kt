/*
 * Exposes Twitter feed state kept in a reductor store. Reads go through the cursor, either as a
 * one-off snapshot or as a flow narrowed to one feed. Changes leave only as actions sent through
 * the dispatcher, and paging is gated on the feed's current status.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.TwitterFeedState
import com.brivivel.android.app.data.reductor.TwitterFeedStatus
import com.brivivel.android.app.data.reductor.TwitterState
import com.brivivel.android.app.data.reductor.findFeed
import com.brivivel.android.app.data.reductor.twitterActions
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TwitterProvider(private val twitterStateCursor: Cursor<TwitterState>, private val dispatcher: Dispatcher) {

    fun getFeed(feedName: String): TwitterFeedState {
        return findFeed(twitterStateCursor.state, feedName)
    }

    fun twitterFlow(): Flow<TwitterState> {
        return twitterStateCursor.asFlow()
    }

    fun twitterFeedFlow(feedName: String): Flow<TwitterFeedState> {
        var flow = twitterFlow()
        // findFeed runs again on every TwitterState the cursor emits, so each emission carries the
        // named feed's state at that moment.
        return flow.map { twitterState -> findFeed(twitterState, feedName) }
    }

    fun reload(feedName: String) {
        dispatcher.dispatch(twitterActions.reload(feedName))
    }

    fun loadMore(feedName: String) {
        // An absent feed makes this null, so the status test is false. A feed that is absent or
        // not IDLE therefore gets no loadMore action.
        twitterStateCursor.state.feeds[feedName].run {
            if (this?.status == TwitterFeedStatus.IDLE)
                dispatcher.dispatch(twitterActions.loadMore(feedName))
        }
    }
}
