/*
 * One feed's articles and whether a reload is in progress.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.rss.RssArticleList

data class NewsFeedState(

    val articles: RssArticleList = RssArticleList(),

    val reloading: Boolean = false
)
