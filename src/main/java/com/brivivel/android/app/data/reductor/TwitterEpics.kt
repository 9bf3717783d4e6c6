package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.twitter.TwitterFeed
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.yheriatovych.reductor.Action
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

/**
 * Fetches a Twitter feed's first page on reload, and on load more the page after its last tweet;
 * a failed fetch ends the load with no new tweets.
 */
class TwitterEpics {

    fun loadMore(rpcApi: RpcApi): AppStageEpic = AppStageEpic { actions, cursor ->
        actions.filter { it.type == TwitterActions.RELOAD || it.type == TwitterActions.LOAD_MORE }
            .flatMap { action ->
                val query = action.values[0] as String
                val reload = action.type == TwitterActions.RELOAD
                val feed = findFeed(cursor.state.twitter(), query)
                val pagingToken = if (reload) null else feed.tweets.lastOrNull()?.id
                rpcApi.getTwitterFeed(query, pagingToken)
                    .doOnError { Timber.e(it, "Unable to load tweets of [%s]", query) }
                    .map<Action> { if (reload) twitterActions.reloaded(query, it) else twitterActions.moreLoaded(query, it) }
                    .onErrorReturn { twitterActions.moreLoaded(query, TwitterFeed(totalCount = feed.totalCount)) }
                    .toObservable()
            }
    }
}
