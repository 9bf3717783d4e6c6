/*
 * Drives the detail screen for one session post: it watches the post's state and the app settings,
 * tells the view about reloading, hiding, errors and whether the session chat is closed, and
 * passes user actions to the post provider. `setPost` must run before `onAttach`, which subscribes
 * every stream through `launchWithView` and creates the update channel. `update` sends the view's
 * current items into that channel, where each list is diffed against a freshly composed one, at
 * most once per second. `detachView` cancels the channel. Liking, hiding, replying and unliking
 * first pass a login and ban check.
 */
package com.brivivel.android.app.mvp.schedule.activity

import android.content.Context
import com.brivivel.android.app.adapters.guide.schedule.session.PostDetailsDiffEvaluator
import com.brivivel.android.app.adapters.guide.schedule.session.SessionPostDetailsComposer
import com.brivivel.android.app.adapters.guide.schedule.session.SessionPostDetailsItem
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.data.reductor.ActivityPostStatus
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.model.settings.isSessionChatActive
import com.brivivel.android.app.model.settings.isSessionChatVisible
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.model.timeline.posts.PostReply
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AppSettingsProvider
import com.brivivel.android.app.providers.datasets.PostDetailsProvider
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider
import com.brivivel.android.app.rpc.JsonRpcException
import com.brivivel.android.app.utils.FlowUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterIsInstance

class SessionPostPresenterImpl(
        private val context: Context,
        private val keenHelper: KeenHelper,
        private val appSettingsProvider: AppSettingsProvider,
        private val attendeeProvider: UserAttendeeProvider,
        private val postDetailsProvider: PostDetailsProvider,
        private val flowUtils: FlowUtils) : BasePresenterKt<SessionPostPresenter.View>(), SessionPostPresenter {

    private lateinit var postId: String
    private var hasImage = false

    /**
     * Starts at zero, so the first timed update never waits.
     */
    private val lastUIUpdateTime = AtomicLong(0)

    private lateinit var postUpdatesChannel: Channel<List<SessionPostDetailsItem>>
    /**
     * Cleared by the first `sendAnalytics`, so a view is reported at most once per presenter.
     */
    private val reportView = AtomicBoolean(true)
    /**
     * Set by a "timeline/notActive" error or a hidden chat, cleared when the chat is active, and
     * consumed by the compareAndSet in `onAttach`.
     */
    private val needActivityClosedDialog = AtomicBoolean()

    // Runs the action no sooner than one second after the previous timed update
    private suspend inline fun <T> applyTimed(lastUpdateTime: AtomicLong, action: () -> T): T {
        val now = System.currentTimeMillis()
        // Example: last update at 10_000 ms and now 10_400 ms gives a 600 ms wait. With the
        // initial zero, the value is negative and there is no wait.
        val sleepMillis = lastUpdateTime.get() + 1000 - now
        if (sleepMillis > 0) {
            delay(sleepMillis)
        }
        // The time is stored after the action ends, so the one-second gap counts from the end of
        // the previous diff.
        return action().also {
            lastUpdateTime.set(System.currentTimeMillis())
        }
    }

    private fun createDetailsList(): List<SessionPostDetailsItem> {
        // Gives an empty list while no post details are loaded. Otherwise the composer uses the
        // current hub settings and attendee.
        return postDetailsProvider.state.postDetails?.let {
            SessionPostDetailsComposer(context, appSettingsProvider.getHubSettings(), it)
                    .apply {
                        myAttendee = attendeeProvider.attendee()
                    }
                    .compose()
        } ?: emptyList()
    }

    private fun diff(oldItems: List<SessionPostDetailsItem>, newItems: List<SessionPostDetailsItem>): PostDetailsDiffEvaluator {
        return PostDetailsDiffEvaluator(oldItems, newItems).apply { calculate() }
    }

    private fun handlePostError(throwable: Throwable) {
        if (throwable is JsonRpcException) {
            // Only this error code raises the closed-dialog flag and reloads settings.
            // `resolveError` runs for every error.
            if (throwable.mRpcError.error == "timeline/notActive") {
                needActivityClosedDialog.set(true)
                appSettingsProvider.reload()
            }
        }
        postDetailsProvider.resolveError()
    }

    private fun isChatActive(hubSettings: HubSettings, linkedToId: String?): Boolean {
        // A post with no `linkedToId` counts as active. `isChatVisible` below treats it as visible
        // in the same way.
        return linkedToId?.let { hubSettings.isSessionChatActive(linkedToId) } ?: true
    }

    private fun isChatVisible(hubSettings: HubSettings, linkedToId: String?): Boolean {
        return linkedToId?.let { hubSettings.isSessionChatVisible(linkedToId) } ?: true
    }

    private inline fun loginedAction(block: () -> Unit) {
        val attendee = attendeeProvider.attendee()
        // With no attendee the view is asked to log in; a banned attendee gets the banned notice.
        // In both cases `block` does not run, and with no view nothing happens.
        when {
            attendee == null -> view?.onRequestLogin(flowUtils.userProfileLoginAction())
            attendee.banned() -> view?.onAttendeeBanned()
            else -> block()
        }
    }

    private fun sendAnalytics(post: PostDetails) {
        if (reportView.compareAndSet(true, false)) {
            keenHelper.reportViewContentScreenOf(post.owner.id(), post.id)
        }
    }

    override fun complain() {
        postDetailsProvider.complain(postId)
    }

    override fun copyText() {
        postDetailsProvider.copyText(postId)
    }

    override fun detachView() {
        postUpdatesChannel.cancel()
        super.detachView()
    }

    override fun editReply(reply: PostReply, text: String) {
        postDetailsProvider.editReply(postId, reply, text.trim())
    }

    override fun hide() {
        loginedAction { postDetailsProvider.hide(postId) }
    }

    override fun like() {
        loginedAction { postDetailsProvider.like(postId) }
    }

    override fun onAttach() {
        val postUpdatesFlow = postDetailsProvider.postUpdatesFlow(postId)
        val appSettingsFlow = appSettingsProvider.settingsUpdatesFlow().mapNotNull { it.settings() }.distinctUntilChanged()

        // Only changes of the reloading flag reach the view.
        launchWithView(postUpdatesFlow.map { it.viewState.reloading }.distinctUntilChanged()) { loading ->
            onReloading(loading)
        }

        // The filter passes every emission in which the post is hiding or hidden, so
        // `onPostHidden` can fire more than once.
        launchWithView(postUpdatesFlow.map { it.viewState.hiding || it.status == ActivityPostStatus.Hidden }.filter { it }) {
            onPostHidden()
        }

        // An error status that repeats the previous one is handled only once.
        launchWithView(postUpdatesFlow.map { it.status }.filterIsInstance<ActivityPostStatus.Error>().distinctUntilChanged()) {
            handlePostError(it.error)
        }

        // Emits when either the settings or the post state changes, so the view is invalidated on
        // each.
        launchWithView(combine(appSettingsFlow, postUpdatesFlow.distinctUntilChanged()) { settings, state ->
            Pair(settings, state)
        }) { (settings, state) ->
            onInvalidatePost()
            state.postDetails?.let {
                sendAnalytics(it)
                val activityClosed = !isChatActive(settings, it.linkedToId)
                val activityVisible = isChatVisible(settings, it.linkedToId)
                if (!activityVisible) {
                    needActivityClosedDialog.set(true)
                }
                if (!activityClosed) {
                    needActivityClosedDialog.set(false)
                }
                onSessionActivityClosed(activityClosed, needActivityClosedDialog.compareAndSet(true, false))
            }
        }

        // A default `Channel()` is a rendezvous channel. `mapLatest` cancels a diff still waiting
        // or running when a newer list arrives, so only the latest request reaches
        // `onPostUpdated`.
        val channel = Channel<List<SessionPostDetailsItem>>()
        launchWithView(channel.receiveAsFlow()
                .mapLatest {
                    applyTimed(lastUIUpdateTime) {
                        diff(it, createDetailsList())
                    }
                }) {
            onPostUpdated(it)
        }
        // `update` and `detachView` read this field, so both need `onAttach` to have run first.
        postUpdatesChannel = channel
    }

    override fun reload() {
        // Passes the image flag stored by `setPost`.
        postDetailsProvider.reload(postId, hasImage)
        appSettingsProvider.reload()
    }

    override fun reply(text: String) {
        loginedAction { postDetailsProvider.reply(postId, text.trim()) }
    }

    override fun resolveActivityClosedError() {
        // Tells the view the chat is hidden only when post details are loaded and the chat is not
        // visible.
        postDetailsProvider.state.postDetails?.let {
            val hubSettings = appSettingsProvider.getHubSettings()
            if (!isChatVisible(hubSettings, it.linkedToId)) {
                view?.onSessionActivityHidden()
            }
        }
    }

    override fun savePhoto() {
        postDetailsProvider.saveImage(postId)
    }

    /**
     * `postId` is lateinit, so every other method that uses it fails until this has been called.
     */
    override fun setPost(postId: String, hasImage: Boolean) {
        this.postId = postId
        this.hasImage = hasImage
    }

    override fun unlike() {
        loginedAction { postDetailsProvider.unlike(postId) }
    }

    override fun update(oldItems: List<SessionPostDetailsItem>) {
        // The view sends its current items; the diff against them is built in the flow set up in
        // `onAttach`.
        postUpdatesChannel.safeOffer(oldItems)
    }

    override fun copyText(reply: PostReply) {
        postDetailsProvider.copyText(reply)
    }
}
