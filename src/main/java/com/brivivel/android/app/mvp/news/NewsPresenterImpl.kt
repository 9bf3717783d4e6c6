/*
 * Turns a provider's news feed into NewsItem lists for the view, keeping articles that match the
 * filter and pairing each with the first image URL in its content. onAttach collects the feed flow
 * twice: settled states go through onNewsUpdated, and reloading-flag changes go straight to the
 * view. Filtering and image lookup run on Dispatchers.Default.
 */
package com.brivivel.android.app.mvp.news

import com.brivivel.android.app.adapters.guide.NewsItem
import com.brivivel.android.app.data.reductor.NewsFeedState
import com.brivivel.android.app.model.rss.RssArticle
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.NewsProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class NewsPresenterImpl(
        private val newsProvider: NewsProvider
) : BasePresenterKt<NewsPresenter.View>(), NewsPresenter {

    // Captures the src attribute of an <img> tag
    private val imageExpression = Regex("<img.+?src=[\\\"'](.+?)[\\\"'].*?>")

    /**
     * Reading this before attachView(view, feedUrl) has set it throws, so that overload must run
     * first.
     */
    private lateinit var feedUrl: String

    /**
     * A blank value, including whitespace only, turns filtering off.
     */
    var filter: String = ""

    private fun findImage(rssArticle: RssArticle): String? {
        val matcher = imageExpression.find(rssArticle.content, 0)
        // Only the first tag counts; for example, content with <img src="a.png"> gives a.png, and
        // content with no img tag gives null.
        return matcher?.groupValues?.getOrNull(1)
    }

    private fun onNewsUpdated(articles: List<RssArticle>) {
        launch {
            val newsList = withContext(Dispatchers.Default) {
                val filteredData = if (filter.isNotBlank()) {
                    // A match needs the title or content to contain the filter, ignoring case;
                    // a substring is enough.
                    articles.filter { it.title.contains(filter, ignoreCase = true) || it.content.contains(filter, ignoreCase = true) }
                } else {
                    articles
                }
                filteredData.map {
                    NewsItem(article = it, imageUrl = findImage(it))
                }
            }
            // If no view is attached by the time the work ends, the list is dropped.
            view?.onNewsReceived(newsList)
        }
    }

    // Uses the cached feed when available, otherwise requests a reload
    override fun applyFilter(filter: String) {
        this.filter = filter
        val feed = newsProvider.getFeed(feedUrl)
        if (feed.isEmpty()) {
            // With nothing cached, the new articles arrive later through the flow collected in
            // onAttach, which reads the stored filter.
            newsProvider.reload(feedUrl)
        } else {
            onNewsUpdated(feed)
        }
    }

    override fun attachView(view: NewsPresenter.View, feedUrl: String) {
        this.feedUrl = feedUrl
        attachView(view)
    }

    override fun onAttach() {
        val feedFlow = newsProvider.newsFeedFlow(feedUrl)
        // States with reloading set are skipped, so the list is only updated from a finished load.
        launchWithView(feedFlow.filter { !it.reloading }, {
            onNewsUpdated(it.articles.articles)
        })
        // Repeated flags are dropped; for example, false, true, true, false reaches the view as
        // false, true, false.
        launchWithView(feedFlow.map { it.reloading }.distinctUntilChanged(), {
            onNewsReloading(it)
        })
    }

    override fun reload() {
        newsProvider.reload(feedUrl)
    }
}
