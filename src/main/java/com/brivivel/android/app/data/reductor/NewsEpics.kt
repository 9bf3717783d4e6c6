/*
 * Turns each RELOAD_NEWS action into an RPC fetch of its feed URL and emits a RELOADED action with
 * the result.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate

import com.brivivel.android.app.model.rss.RssArticleList
import com.brivivel.android.app.providers.retroapi.RpcApi

import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class NewsEpics {
    fun reload(rpcApi: RpcApi) = AppStageEpic { actions, _ ->
        actions.filter(ActionTypePredicate(NewsActions.RELOAD))
            .switchMap { action ->
                val feedUrl = action.values[0] as String

                // switchMap drops any in-flight fetch, even for another feed URL, when a new
                // RELOAD arrives; a failed fetch is logged and still yields RELOADED with an empty
                // list, so the stream survives.
                rpcApi.getRssFeed(feedUrl)
                    .flatMapObservable { feed ->
                        Observable.just(getNewsActions().reloaded(feedUrl, feed.feed))
                    }
                    .doOnError { e ->
                        Timber.e(e, "Fetch rss feed failed")
                    }
                    .onErrorReturn { err -> getNewsActions().reloaded(feedUrl, RssArticleList()) }
            }
    }
}
