/*
 * Holds one shared NewsActions proxy built from the interface, a dispatch shorthand using it, and
 * a feed lookup defaulting to an empty NewsFeedState.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.Actions

import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Dispatcher

private val newsActions: NewsActions = Actions.from(NewsActions::class.java)

fun getNewsActions() = newsActions

fun Dispatcher.doNews(action: (NewsActions.() -> Action)) {
    dispatch(action.invoke(getNewsActions()))
}

fun NewsState.findFeed(feedUrl: String) = feeds[feedUrl] ?: NewsFeedState()
