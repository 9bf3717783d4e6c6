/*
 * Contract for a Twitter feed screen. The view attaches with a feed name, asks for paging or a
 * full reload, and gets diffs against the tweets it already shows.
 */
package com.brivivel.android.app.mvp.twitter

import com.brivivel.android.app.adapters.guide.twitter.TwitterDiffEvaluator
import com.brivivel.android.app.adapters.guide.twitter.TwitterItem
import com.brivivel.android.app.mvp.Presenter

interface TwitterPresenter : Presenter<TwitterPresenter.View> {
    /**
     * Takes a feedName in addition to the view, so a single presenter type can serve different
     * feeds.
     */
    fun attachView(view: View, feedName: String)

    /**
     * oldTweets should be the tweets currently displayed, because the TwitterDiffEvaluator sent
     * back is computed against them.
     */
    fun update(oldTweets: List<TwitterItem>)

    fun loadMore()
    fun reload()

    interface View {
        fun onTweetsUpdated(diffEvaluator: TwitterDiffEvaluator)
        fun onInvalidateTweets()
    }
}
