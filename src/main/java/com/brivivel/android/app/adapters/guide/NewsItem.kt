package com.brivivel.android.app.adapters.guide

import com.brivivel.android.app.model.rss.RssArticle

/**
 * Pairs an RSS article with an image URL that may be null.
 */
data class NewsItem(
        val article: RssArticle,
        val imageUrl: String?
)
