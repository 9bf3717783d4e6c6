/*
 * Connects a view to one named feed from TwitterProvider. Feed emissions, except reloading states,
 * tell the view to invalidate, and update turns the current feed into items diffed against the
 * view's old list. attachView must come first because it stores the feed name every other method
 * reads.
 */
package com.brivivel.android.app.mvp.twitter

import com.brivivel.android.app.adapters.guide.twitter.TwitterDiffEvaluator
import com.brivivel.android.app.adapters.guide.twitter.TwitterItem
import com.brivivel.android.app.data.reductor.TwitterFeedStatus
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.TwitterProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class TwitterPresenterImpl(
        private val twitterProvider: TwitterProvider
) : BasePresenterKt<TwitterPresenter.View>(), TwitterPresenter {

    private lateinit var feedName: String

    override fun attachView(view: TwitterPresenter.View, feedName: String) {
        // Set before super.attachView because feedName is lateinit, and reading it earlier throws.
        this.feedName = feedName
        super.attachView(view)
    }

    override fun loadMore() {
        twitterProvider.loadMore(feedName)
    }

    override fun onAttach() {
        // Feed states that are being reloaded do not invalidate the view
        launchWithView(
                twitterProvider.twitterFeedFlow(feedName).filter { it.status != TwitterFeedStatus.RELOADING }
        ) { onInvalidateTweets() }
    }

    override fun reload() {
        twitterProvider.reload(feedName)
    }

    override fun update(oldTweets: List<TwitterItem>) {
        // The feed is read once, before launching, so the diff reflects the state at call time.
        val tweetsState = twitterProvider.getFeed(feedName)

        launch {
            val differ = withContext(Dispatchers.Default) {
                val tweets = mutableListOf<TwitterItem>().apply {
                    addAll(tweetsState.tweets.map { TwitterItem.TweetItem(it) })
                    // A trailing progress item appears only while loading, so 3 tweets give 4
                    // items.
                    if (tweetsState.status == TwitterFeedStatus.LOADING) add(TwitterItem.ProgressItem())
                }
                val innerDiffer = TwitterDiffEvaluator(oldTweets, tweets)
                innerDiffer.calculate()
                innerDiffer
            }
            // The ?. drops the finished diff if no view is attached by then.
            view?.onTweetsUpdated(differ)
        }
    }

}
