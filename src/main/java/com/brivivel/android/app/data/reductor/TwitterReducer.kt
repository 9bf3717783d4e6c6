/*
 * Reduces Twitter actions into feed states kept by query. A null state starts empty, each known
 * type rewrites only the feed named by the action's query, and any other type returns the state
 * unchanged.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.twitter.TwitterFeed
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Reducer

/**
 * Marks a feed as reloading or loading, and takes in its first page or appends the next one.
 */
class TwitterReducer : Reducer<TwitterState> {

    override fun reduce(state: TwitterState?, action: Action): TwitterState {
        val current = state ?: TwitterState()
        return when (action.type) {
            TwitterActions.RELOAD -> current.update(action.values[0] as String) { copy(status = TwitterFeedStatus.RELOADING) }
            TwitterActions.LOAD_MORE -> current.update(action.values[0] as String) { copy(status = TwitterFeedStatus.LOADING) }
            // A reload result replaces the tweets outright, and the new TwitterFeedState also puts
            // the status back to IDLE.
            TwitterActions.RELOADED -> {
                val feed = action.values[1] as TwitterFeed
                current.update(action.values[0] as String) { TwitterFeedState(feed.items, feed.totalCount) }
            }
            TwitterActions.MORE_LOADED -> {
                val feed = action.values[1] as TwitterFeed
                // Appends only tweets whose ids are not already kept, then takes the new total.
                // Example: with 10 kept, a page of 10 that holds 2 repeats gives 18. The empty
                // feed that TwitterEpics sends on failure keeps the tweets and only ends the load.
                current.update(action.values[0] as String) {
                    TwitterFeedState(tweets + feed.items.filter { tweet -> tweets.none { it.id == tweet.id } }, feed.totalCount)
                }
            }
            else -> current
        }
    }

    /**
     * Starts from findFeed, so an unknown query begins as an empty feed, and the result replaces
     * that key in a new map.
     */
    private fun TwitterState.update(feedName: String, block: TwitterFeedState.() -> TwitterFeedState) =
        copy(feeds = feeds + (feedName to findFeed(this, feedName).block()))

    companion object {
        @JvmStatic
        fun create(): TwitterReducer = TwitterReducer()
    }
}
