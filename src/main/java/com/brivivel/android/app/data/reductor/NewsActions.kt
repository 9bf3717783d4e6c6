package com.brivivel.android.app.data.reductor

import b.s.a.j.a

import com.brivivel.android.app.model.rss.RssArticleList
import com.yheriatovych.reductor.Action

@b.s.a.j.a
interface NewsActions {

    /**
     * Action type strings must stay unique across the store, since the epic filters on them.
     */
    @a.a_2(RELOAD)
    fun reload(feedUrl: String): Action

    @a.a_2(RELOADED)
    fun reloaded(feedUrl: String, articles: RssArticleList): Action

    companion object {
        const val RELOAD = "RELOAD_NEWS"
        const val RELOADED = "NEWS_RELOADED"
    }
}
