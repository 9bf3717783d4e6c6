/*
 * Defines the news screen contract: the view receives article lists and reloading flags, and the
 * presenter takes a feed URL, reload requests and a text filter.
 */
package com.brivivel.android.app.mvp.news

import com.brivivel.android.app.adapters.guide.NewsItem
import com.brivivel.android.app.mvp.Presenter

interface NewsPresenter : Presenter<NewsPresenter.View> {

    interface View {
        fun onNewsReceived(articles: List<NewsItem>)
        fun onNewsReloading(reloading: Boolean)
    }

    fun attachView(view: View, feedUrl: String)
    fun reload()
    fun applyFilter(filter: String)
}
