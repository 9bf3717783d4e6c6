/*
 * Feeds a session screen two kinds of data. One is the list of non-hidden polls for the session,
 * fetched once on an IO thread and delivered on the main thread. The other is whether session chat
 * is shown, with its label, which is recomputed on every hub settings update. The session id must
 * be set by attachView before attach reads it. Both subscriptions go into the composite disposable
 * passed in, and a settings reload is asked for once they exist.
 */
package com.brivivel.android.app.mvp.schedule

import android.content.Context

import com.brivivel.android.app.R
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.model.settings.isSessionChatVisible
import com.brivivel.android.app.model.timeline.quickpoll.PollDataUtils
import com.brivivel.android.app.mvp.BasePresenter
import com.brivivel.android.app.providers.datasets.AppSettingsProvider
import com.brivivel.android.app.providers.retroapi.RpcApi

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

class SessionInteractivityPresenterImpl(
        private val context: Context,
        private val appSettingsProvider: AppSettingsProvider,
        private val rpcApi: RpcApi) : BasePresenter<SessionInteractivityPresenter.View>(), SessionInteractivityPresenter {

    /**
     * Reading this before attachView has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var sessionId: String

    private fun getSessionChatLabel(hubSettings: HubSettings): String {
        // A configured label for the "session_activity" feature wins; otherwise the bundled string
        // resource is used.
        return hubSettings.featuresLabels["session_activity"] ?: context.getString(R.string.session_chat)
    }

    override fun attachView(view: SessionInteractivityPresenter.View, sessionId: String) {
        // Set first, because attach builds its poll request and chat visibility from this id.
        this.sessionId = sessionId
        super.attachView(view)
    }

    override fun attach(view: SessionInteractivityPresenter.View, cs: CompositeDisposable) {
        // polls according sessionId
        cs.add(rpcApi.pollsForSession(sessionId)
                .flatMapObservable { Observable.fromIterable(it.items).filter { i -> PollDataUtils.nonHidden.apply(i) }.toList().toObservable() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { polls -> withView { view -> view.onPollsUpdated(polls) } },
                        { e -> Timber.e(e, "Error while fetching/processing polls for session") }
                ))

        // session chats
        cs.add(appSettingsProvider.hubSettingsUpdates().subscribe { hubSettings ->
            val sessionChatVisible = hubSettings.isSessionChatVisible(sessionId)
            val sessionChatLabel = getSessionChatLabel(hubSettings)

            withView { view -> view.onSessionChatsUpdated(sessionChatVisible, sessionChatLabel) }
        })

        // Requested after subscribing, so the reloaded settings reach the listener above.
        appSettingsProvider.reload()
    }
}
