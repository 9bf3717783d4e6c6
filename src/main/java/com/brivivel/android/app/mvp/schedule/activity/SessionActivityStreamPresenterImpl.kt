/*
 * Presents one session's activity stream (the chat feed) and forwards the user's actions on its
 * posts. setSession must come first, because onAttach, reload, resolveActivityClosedError and the
 * polling timer all read sessionId. onAttach subscribes to stream status, post status and settings
 * flows. It also starts a channel pipeline in which each list passed to update is diffed against a
 * list freshly composed from provider state, at most once per second. Post actions look the post
 * up by id in the provider's current state, make it active in postDetailsProvider, then act, and
 * most of them first check login and ban state.
 */
package com.brivivel.android.app.mvp.schedule.activity

import android.content.Context
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import com.brivivel.android.app.adapters.guide.schedule.session.SessionActivityComposer
import com.brivivel.android.app.adapters.guide.schedule.session.SessionActivityDiffEvaluator
import com.brivivel.android.app.adapters.guide.schedule.session.SessionActivityItem
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.data.reductor.ActivityPostStatus
import com.brivivel.android.app.data.reductor.ActivityStreamStatus
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.model.settings.isSessionChatActive
import com.brivivel.android.app.model.settings.isSessionChatVisible
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ActivityStreamProvider
import com.brivivel.android.app.providers.datasets.AppSettingsProvider
import com.brivivel.android.app.providers.datasets.PostDetailsProvider
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider
import com.brivivel.android.app.rpc.JsonRpcException
import com.brivivel.android.app.utils.FlowUtils
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.timer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Every collaborator comes in through the constructor; the only mutable state is the lateinit
 * fields, which are set in setSession and onAttach, the throttle timestamp and the dialog flag.
 */
class SessionActivityStreamPresenterImpl(
        private val context: Context,
        private val keenHelper: KeenHelper,
        private val activityStreamProvider: ActivityStreamProvider,
        private val postDetailsProvider: PostDetailsProvider,
        private val attendeeProvider: UserAttendeeProvider,
        private val appSettingsProvider: AppSettingsProvider,
        private val flowUtils: FlowUtils
) : BasePresenterKt<SessionActivityStreamPresenter.View>(), SessionActivityStreamPresenter {

    /**
     * Assigned only by setSession, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionId: String

    // Канал по очереди принимает запросы на пересчёт ленты;
    // между обновлениями UI выдерживается пауза не менее 1000 мс.
    private lateinit var streamUpdatesChannel: Channel<List<SessionActivityItem>>

    /**
     * Created in onAttach and replaced in reload; detachView cancels whichever instance is
     * current.
     */
    private lateinit var pollingTimer: Timer

    /**
     * Время последнего обновления UI, чтобы не обновлять ленту чаще раза в секунду.
     */
    private val lastUIUpdateTime = AtomicLong(0)

    /**
     * Waits until at least 1000 ms have passed since the last recorded update, runs action, then
     * records the finish time. Example: last update at 10000, now 10300, so toDelay is 700 and the
     * action runs at about 11000. The initial value 0 gives a negative delay, so the first update
     * is not delayed.
     */
    private suspend fun <T> applyTimed(lastUpdateTime: AtomicLong, action: () -> T): T {
        val toDelay = 1000 + lastUpdateTime.get() - System.currentTimeMillis()
        if (toDelay > 0) delay(toDelay)
        val result = action()
        // The timestamp is taken after the action, so the time the action takes does not count
        // toward the next one-second gap.
        lastUpdateTime.set(System.currentTimeMillis())
        return result
    }

    /**
     * Builds the displayed item list from a snapshot of provider state at call time, not from the
     * list the view sent in.
     */
    private fun createActivityStream(): List<SessionActivityItem> {
        val activityStreamValue = activityStreamProvider.state
        val appSettings = appSettingsProvider.hubSettings
        val composer = SessionActivityComposer(context, appSettings, activityStreamValue.posts).apply {
            newPosts = activityStreamValue.newPosts
            hiddenPosts = activityStreamValue.hiddenPosts
            // Uses the sessionId carried in the stream state, not the presenter's field; when it
            // is null the chat counts as active.
            isActive = isChatActive(appSettingsProvider.hubSettings, activityStreamValue.sessionId)
            myAttendee = attendeeProvider.attendee()
            // Only the Loading status marks the list as loading more; Reloading and the other
            // statuses do not.
            loadingMore = activityStreamValue.status is ActivityStreamStatus.Loading
        }

        return composer.compose()
    }

    private fun diff(oldStream: List<SessionActivityItem>,
                     newStream: List<SessionActivityItem>): SessionActivityDiffEvaluator {
        // calculate runs before the evaluator is returned, so callers can read its newItems and
        // oldItems at once.
        return SessionActivityDiffEvaluator(oldStream, newStream).apply {
            calculate()
        }
    }

    /**
     * Set by an inactive-timeline error or by a hidden chat, and consumed with compareAndSet in
     * the settings handler, so one request yields at most one dialog.
     */
    private val needActivityClosedDialog = AtomicBoolean()

    /**
     * After recording a possible inactivity error, tells the stream provider to clear its error so
     * the same Error status is not kept.
     */
    private fun handleChatError(error: Throwable) {
        processInactivityError(error)
        activityStreamProvider.resolveError()
    }

    private fun handlePostError(error: Throwable) {
        processInactivityError(error)
        postDetailsProvider.resolveError()
    }

    /**
     * Compares only the first PostItem of each list. It is true only when both lists have one,
     * their ids differ and the new one was created later. An empty old list or an edit of the top
     * post gives false.
     */
    private fun hasNewPosts(diff: SessionActivityDiffEvaluator): Boolean {
        val newItemTop = diff.newItems.filterIsInstance<SessionActivityItem.PostItem>()
                .firstOrNull()
        val oldItemTop = diff.oldItems.filterIsInstance<SessionActivityItem.PostItem>()
                .firstOrNull()
        return newItemTop != null
                && oldItemTop != null
                && newItemTop.id != oldItemTop.id
                && newItemTop.createdAt.after(oldItemTop.createdAt)
    }

    /**
     * A null session id is treated as an active chat, with no settings lookup.
     */
    private fun isChatActive(hubSettings: HubSettings, sessionId: String?): Boolean {
        return if (sessionId == null) true else hubSettings.isSessionChatActive(sessionId)
    }

    private fun isChatVisible(hubSettings: HubSettings, sessionId: String?): Boolean {
        return if (sessionId == null) true else hubSettings.isSessionChatVisible(sessionId)
    }

    /**
     * Runs block only for a logged-in, non-banned attendee. A missing attendee triggers a login
     * request, and a banned one only notifies the view.
     */
    private fun loginedAction(block: () -> Unit) {
        val attendee = attendeeProvider.attendee()
        when {
            attendee == null -> {
                // lets request for login
                view?.onRequestLogin(flowUtils.userProfileLoginAction())
            }
            attendee.banned() -> {
                view?.onAttendeeBanned()
            }
            else -> block()
        }
    }

    /**
     * If no post in the current stream state has postId, nothing happens, not even makeActive.
     */
    private fun postAction(postId: String, block: (PostDetails) -> Unit) {
        launch {
            activityStreamProvider.state.posts.firstOrNull { it.id == postId }?.let { postDetails ->
                postDetailsProvider.makeActive(postDetails)
                block(postDetails)
            }
        }
    }

    private fun processInactivityError(error: Throwable) {
        // Only this RPC error code marks the timeline as closed. The reload fetches settings, and
        // the handler in onAttach checks the flag when it next runs.
        if (error is JsonRpcException && error.mRpcError.error == "timeline/notActive") {
            needActivityClosedDialog.set(true)
            appSettingsProvider.reload()
        }
    }

    /**
     * Called from the polling timer, which runs on the Timer's own background thread, not on the
     * main thread.
     */
    private fun requestUpdate() {
        activityStreamProvider.reload(sessionId)
    }

    /**
     * Unlike like, hide or edit, this needs no login or ban check.
     */
    override fun complain(postId: String) {
        launch {
            activityStreamProvider.state.posts.firstOrNull { it.id == postId }?.let { postDetails ->
                postDetailsProvider.makeActive(postDetails)
                postDetailsProvider.complain(postId)
            }
        }
    }

    override fun copyText(postId: String) {
        launch {
            activityStreamProvider.state.posts.firstOrNull { it.id == postId }?.let { postDetails ->
                postDetailsProvider.makeActive(postDetails)
                postDetailsProvider.copyText(postId)
            }
        }
    }

    override fun createNewPost(withImage: Boolean) {
        val attendee = attendeeProvider.attendee()
        when {
            attendee == null -> {
                // lets request for login
                view?.onRequestLogin(flowUtils.userProfileLoginAction())
            }
            attendee.banned() -> {
                view?.onAttendeeBanned()
            }
            else -> {
                view?.onCreateNewPost(withImage)
            }
        }
    }

    /**
     * The timer is stopped and the channel closed before the base detach, so no poll or queued
     * diff outlives the view. Closing the channel also completes the flow built on it in onAttach.
     */
    override fun detachView() {
        pollingTimer.cancel()
        streamUpdatesChannel.close()
        super.detachView()
    }

    override fun edit(postId: String) {
        val attendee = attendeeProvider.attendee()
        when {
            attendee == null -> {
                // lets request for login
                view?.onRequestLogin(flowUtils.userProfileLoginAction())
            }
            attendee.banned() -> {
                view?.onAttendeeBanned()
            }
            else -> launch {
                activityStreamProvider.state.posts.firstOrNull { it.id == postId }?.let { postDetails ->
                    postDetailsProvider.makeActive(postDetails)
                    view?.onEditPost(postDetails)
                }
            }
        }
    }

    override fun hide(postId: String) {
        val attendee = attendeeProvider.attendee()
        when {
            attendee == null -> {
                // lets request for login
                view?.onRequestLogin(flowUtils.userProfileLoginAction())
            }
            attendee.banned() -> {
                view?.onAttendeeBanned()
            }
            else -> launch {
                activityStreamProvider.state.posts.firstOrNull { it.id == postId }?.let { postDetails ->
                    postDetailsProvider.makeActive(postDetails)
                    postDetailsProvider.hide(postId)
                }
            }
        }
    }

    override fun like(postId: String) {
        val attendee = attendeeProvider.attendee()
        when {
            attendee == null -> {
                // lets request for login
                view?.onRequestLogin(flowUtils.userProfileLoginAction())
            }
            attendee.banned() -> {
                view?.onAttendeeBanned()
            }
            else -> launch {
                activityStreamProvider.state.posts.firstOrNull { it.id == postId }?.let { postDetails ->
                    postDetailsProvider.makeActive(postDetails)
                    postDetailsProvider.like(postId)
                }
            }
        }
    }

    /**
     * Its progress comes back through the status flow, where Loading invalidates the view.
     */
    override fun loadMore() {
        activityStreamProvider.loadMore()
    }

    /**
     * Needs setSession first. All collectors go through launchWithView, so their blocks run with
     * the view as receiver.
     */
    override fun onAttach() {
        // отправляем в keen событие просмотра timeline
        keenHelper.reportViewTimeline(sessionId)

        // подписываемся на обновления хранилища ActivityStream (чата)
        val activityStreamUpdatesFlow = activityStreamProvider.activityStreamUpdatesFlow(sessionId)

        // поток постов хранилища
        val activityStreamUpdatesByPostsFlow = activityStreamUpdatesFlow
                .filter {
                    // сигнал надо пускать только в том случае когда
                    // хранилище станет в Idle
                    it.status == ActivityStreamStatus.Idle
                }
                .map {
                    // пускаем только данные хранилища
                    it.posts
                }
                .distinctUntilChanged()

        // поток статусов загрузки
        val activityStreamUpdatesByStatusFlow = activityStreamUpdatesFlow
                .map {
                    // Every status change reaches the handler below, not only Idle, so reloading
                    // and error states are shown even when the posts stay the same.
                    it.status
                }
                .distinctUntilChanged()

        // Null settings are dropped and repeats are suppressed, so the chat-closed handler runs
        // only on a real settings change.
        val settingsUpdatesFlow = appSettingsProvider.settingsUpdatesFlow().mapNotNull {
            it.settings()
        }.distinctUntilChanged()

        /**
         * Обработчик статусов загрузки ленты
         */
        launchWithView(activityStreamUpdatesByStatusFlow) { value ->
            val view = this
            // The reloading indicator is switched on for Reloading and off for every other status.
            view.onReloading(value == ActivityStreamStatus.Reloading)

            if (value == ActivityStreamStatus.Loading) {
                view.onInvalidateActivityStream()
            }

            if (value is ActivityStreamStatus.Error) {
                // Clearing the error here resets the provider's status, so a later identical error
                // is reported again.
                handleChatError(value.exception)
            }
        }

        // подписываемся на обновления статусов постов
        val postUpdatesFlow = postDetailsProvider.sessionPostsUpdatesFlow(sessionId)

        // подписываемся на статусы постов ошибки интересуют только
        launchWithView(
                postUpdatesFlow
                        .map {
                            // Only Error statuses pass, and consecutive equal errors are handled
                            // once.
                            it.status
                        }
                        .filterIsInstance<ActivityPostStatus.Error>()
                        .distinctUntilChanged()
        ) { value ->
            handlePostError(value.error)
        }

        /**
         * Обработчик скрывающего чат
         */
        launchWithView(
                settingsUpdatesFlow.combine(activityStreamUpdatesByPostsFlow) { value1, value2 ->
                    value1 to value2
                }
        ) { (appSettings) ->
            val view = this
            // combine starts only after both settings and Idle posts have emitted, then reruns on
            // each change of either; the posts value itself is ignored.
            view.onInvalidateActivityStream()
            // Passed on unchanged to onSessionActivityClosed.
            val activityClosed = !isChatActive(appSettings, sessionId)

            if (!isChatVisible(appSettings, sessionId)) {
                needActivityClosedDialog.set(true)
            }

            // An active chat clears any pending dialog request, including one just set for a hidden
            // chat. The dialog is only offered while the chat is closed.
            if (!activityClosed) {
                needActivityClosedDialog.set(false)
            }

            // compareAndSet returns true at most once per set and resets the flag. Example: chat
            // inactive and hidden sets it, the view gets true, and the next run gets false unless
            // it is set again.
            view.onSessionActivityClosed(activityClosed, needActivityClosedDialog.compareAndSet(true, false))
        }

        // запускаем канал для расчета и представления изменений в ActivityStream
        val streamUpdatesChannel = Channel<List<SessionActivityItem>>()
        // Each list sent through update is received once. mapLatest cancels an unfinished throttle
        // wait or diff when a newer list arrives, so only the latest request reaches the view.
        val oldItems = streamUpdatesChannel.receiveAsFlow()
        launchWithView(
                oldItems.mapLatest {
                    applyTimed(lastUIUpdateTime) {
                        diff(it, createActivityStream())
                    }
                }
        ) { value ->
            onActivityStreamUpdated(value, hasNewPosts(value))
        }
        // Assigned only after the collector is launched, and update sends through this field, so
        // update must not be called before onAttach.
        this.streamUpdatesChannel = streamUpdatesChannel

        // Pushes the already known attendee at once; when none is known, nothing is sent.
        view?.let { view ->
            attendeeProvider.attendee()?.let { view.onAttendeeReceived(it) }
        }

        // создаем таймер для запуска событий обновления чата
        pollingTimer = timer(period = 30000) {
            requestUpdate()
        }
    }

    /**
     * The timer is replaced so that, after this manual reload, the next poll comes 30000 ms later
     * instead of at once.
     */
    override fun reload() {
        pollingTimer.cancel()
        // обновляем настройки
        appSettingsProvider.reload()
        activityStreamProvider.reload(sessionId, true)
        // перезапускаем таймер
        pollingTimer = timer(initialDelay = 30000, period = 30000) {
            requestUpdate()
        }
    }

    /**
     * Only a hidden chat reaches the view; a chat that is merely inactive produces no call.
     */
    override fun resolveActivityClosedError() {
        val appSettings = appSettingsProvider.hubSettings
        if (!isChatVisible(appSettings, sessionId)) {
            view?.onSessionActivityHidden()
        }
    }

    override fun savePhoto(postId: String) {
        launch {
            activityStreamProvider.state.posts.firstOrNull { it.id == postId }?.let { postDetails ->
                postDetailsProvider.makeActive(postDetails)
                postDetailsProvider.saveImage(postId)
            }
        }
    }

    /**
     * Must be called before onAttach, reload or resolveActivityClosedError; a second call changes
     * the session seen by later reads, including timer polls.
     */
    override fun setSession(sessionId: String) {
        this.sessionId = sessionId
    }

    override fun unlike(postId: String) {
        val attendee = attendeeProvider.attendee()
        when {
            attendee == null -> {
                // lets request for login
                view?.onRequestLogin(flowUtils.userProfileLoginAction())
            }
            attendee.banned() -> {
                view?.onAttendeeBanned()
            }
            else -> launch {
                activityStreamProvider.state.posts.firstOrNull { it.id == postId }?.let { postDetails ->
                    postDetailsProvider.makeActive(postDetails)
                    postDetailsProvider.unlike(postId)
                }
            }
        }
    }

    /**
     * The view passes the items it currently shows; they become the old side of the diff against a
     * freshly composed list.
     */
    override fun update(oldItems: List<SessionActivityItem>) {
        streamUpdatesChannel.safeOffer(oldItems)
    }
}
