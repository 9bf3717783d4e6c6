package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate

import com.brivivel.android.app.model.rss.RssArticleList
import com.brivivel.android.app.providers.retroapi.RpcApi

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.a

class NewsEpics {
    /**
     * A failed fetch is logged and then mapped to an empty article list, so the stream keeps
     * running and reloading ends.
     */
    fun reload(rpcApi: RpcApi) = AppStageEpic { actions, _ ->
        actions.w(ActionTypePredicate(NewsActions.RELOAD))
            .Z { action ->
                val feedUrl = action.values[0] as String

                rpcApi.getRssFeed(feedUrl)
                    .h { feed ->
                        Observable.G(getNewsActions().reloaded(feedUrl, feed.feed))
                    }
                    .t(
                        a.d,
                        Consumer<Throwable> { e ->
                            q.a.a.d.e(e, "Fetch rss feed failed")
                        },
                        a.c,
                        a.c
                    )
                    .P { err -> getNewsActions().reloaded(feedUrl, RssArticleList()) }
            }
    }
}
