/*
 * Declares news action creators, built at runtime by Actions.from: RELOAD asks for a feed URL to
 * be fetched, RELOADED carries that URL with its articles.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.annotations.ActionCreator

import com.brivivel.android.app.model.rss.RssArticleList
import com.yheriatovych.reductor.Action

@com.yheriatovych.reductor.annotations.ActionCreator
interface NewsActions {

    @ActionCreator.Action(RELOAD)
    fun reload(feedUrl: String): Action

    @ActionCreator.Action(RELOADED)
    fun reloaded(feedUrl: String, articles: RssArticleList): Action

    companion object {
        const val RELOAD = "RELOAD_NEWS"
        const val RELOADED = "NEWS_RELOADED"
    }
}
