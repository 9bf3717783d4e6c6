/*
 * Action types and creators for Twitter feeds. Every action carries the feed's query as its first
 * value, and the result actions carry the fetched TwitterFeed as the second; TwitterReducer and
 * TwitterEpics read them at those indexes.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.twitter.TwitterFeed
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Actions
import com.yheriatovych.reductor.annotations.ActionCreator

/**
 * Loading a Twitter feed, by its query: the first page (reload) and the next ones (load more).
 */
@ActionCreator
interface TwitterActions {

    @ActionCreator.Action(LOAD_MORE)
    fun loadMore(query: String): Action

    @ActionCreator.Action(MORE_LOADED)
    fun moreLoaded(query: String, tweets: TwitterFeed): Action

    @ActionCreator.Action(RELOAD)
    fun reload(query: String): Action

    @ActionCreator.Action(RELOADED)
    fun reloaded(query: String, tweets: TwitterFeed): Action

    companion object {
        const val LOAD_MORE = "LOAD_MORE"
        const val MORE_LOADED = "MORE_LOADED"
        const val RELOAD = "RELOAD_TWEETS"
        const val RELOADED = "TWEETS_RELOADED"
    }
}

/**
 * Shared creator instance that TwitterEpics uses to build the reloaded and moreLoaded result
 * actions.
 */
val twitterActions: TwitterActions = Actions.from(TwitterActions::class.java)
