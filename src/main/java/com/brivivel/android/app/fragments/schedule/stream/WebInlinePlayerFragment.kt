/*
 * Plays a session stream inline in a WebView, with WebPlayerPresenter loading the player HTML and
 * sending commands to the page. SessionPlayerPresenter decides whether the current session is
 * live, and FloatingWindowPresenter and VirtualSessionAccessPresenter handle the floating window
 * and the join controls. onViewCreated sizes and configures the WebView and passes ids to the
 * presenters. onStart attaches the presenters and asks for the session state, which arrives in
 * onCurrentSessionState and switches between the live player and the pre-session controls. The
 * atomic flags set by stream events and fullscreen requests decide what onStop does: leave the
 * live session, show the floating window, or neither.
 */
package com.brivivel.android.app.fragments.schedule.stream

import app.ui.navigation.options.buildActivityTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenter
import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenter
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerCommand
import com.brivivel.android.app.utils.stream.webplayer.perform
import com.brivivel.android.app.utils.stream.webplayer.WebStreamEvent
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Presenters attached in onStart or onResume are detached in the matching onStop or onPause, so
 * callbacks only reach this view between those calls.
 */
class WebInlinePlayerFragment : BaseAppFragmentKt(), AppStageInjectable, DetachManager,
        WebPlayerPresenter.View, SessionPlayerPresenter.View, FloatingWindowPresenter.View {

    override fun getLayoutResource(): Int = R.layout.fragment_web_player_inline

    @Inject lateinit var presenter: WebPlayerPresenter

    @Inject lateinit var sessionPlayerPresenter: SessionPlayerPresenter
    @Inject lateinit var sessionAccessPresenter: VirtualSessionAccessPresenter
    @Inject lateinit var floatingWindowPresenter: FloatingWindowPresenter

    private lateinit var sessionAccessHelper: VirtualSessionAccessHelper

    /**
     * Controls which commands reach the WebView and how start and pause events are handled. Set by
     * onCurrentSessionMadeLive and onCurrentSessionState; reset by clearLiveSession.
     */
    private var isLive: Boolean = false

    /**
     * The page's fullscreen request is not shown in place: onShowCustomView hands its callback to
     * onEnterFullscreen, which switches to separate content.
     */
    private val chromeClient = object : WebChromeClient() {

        override fun onHideCustomView() {
            /* no-op */
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            onEnterFullscreen(callback)
        }
    }

    private val permissionHelper = DetachPermissionHelper()

    private val playerContainer by bindView<ConstraintLayout>(R.id.web_view_player_container)
    private val webView by bindView<WebView>(R.id.web_view_player)
    private val preSessionView by bindView<View>(R.id.pre_session_controls)

    /**
     * True while a live stream is paused. onStop then leaves the live session, and requestDetach
     * refuses to detach.
     */
    private val clearLiveOnStop = AtomicBoolean()
    /**
     * Starts true. onEnterFullscreen sets it false so the next onStop skips the floating window,
     * and that onStop's compareAndSet restores it to true.
     */
    private val showDetachedOnStop = AtomicBoolean(true)
    private var sessionInfo: LiveStreamInfo.VirtualSession? = null

    /**
     * Set when the user opens the player. The next onAnotherSessionLive or onCallInProgress
     * consumes it and returns without a dialog; onCurrentSessionMadeLive also clears it.
     */
    private val onTryAutoPlay = AtomicBoolean()

    /**
     * Runs on the WebView's message queue. It ends the custom view at once, then disarms both stop
     * actions so leaving for fullscreen neither drops the live session nor pops a floating window.
     * Failures while building the params or switching content are only logged.
     */
    private fun onEnterFullscreen(callback: WebChromeClient.CustomViewCallback) {
        webView.post {
            callback.onCustomViewHidden()
            clearLiveOnStop.set(false)
            showDetachedOnStop.set(false)
            runCatching {
                val transitionParams = buildActivityTransition()
                        .orientationHandle(true)
                        .build()
                SwitcherParams.create(
                        ContentTypes.WEB_PLAYER,
                        StreamPlayerParams(false, stream, currentSessionId),
                        transitionParams)
            }.onFailure {
                Timber.e(it, "Failed to get switcher params")
            }.getOrNull()?.let { params ->
                runCatching {
                    contentSwitcher().switchContent(params)
                }.onFailure {
                    Timber.e(it, "Failed to switch to [$params]")
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCurrentSessionMadeLive() {
        // Removes the pre-session touch listener installed by onCurrentSessionState before
        // starting playback.
        onTryAutoPlay.set(false)
        isLive = true
        webView.setOnTouchListener(null)
        presenter.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the stream's aspect ratio, for example 1280 by 720 becomes "1280:720". If either
        // dimension is zero or negative, the layout's default size stays.
        stream.takeIf {
            it.width > 0 && it.height > 0
        }?.let {
            ConstraintSet().run {
                clone(playerContainer)
                setDimensionRatio(webView.id, "${it.width}:${it.height}")
                applyTo(playerContainer)
            }
        }

        webView.apply {
            webChromeClient = chromeClient
            // Lets playback started by presenter.play() run without a tap on the page.
            settings.mediaPlaybackRequiresUserGesture = false
            settings.setAppCacheEnabled(true)
            settings.setAppCachePath(context.cacheDir.absolutePath)
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        }

        sessionAccessHelper = VirtualSessionAccessHelper(view).apply {
            onOpened = { onShowPlayer() }
            onJoin = { onJoin(it) }
        }
        // The presenters get the stream and ids read from the fragment arguments; the getters at
        // the bottom throw if those are missing.
        presenter.setStream(stream, currentSessionId)
        sessionPlayerPresenter.setSession(currentScheduleId, currentSessionId)
        sessionAccessPresenter.setSession(currentScheduleId, currentSessionId)
        savedInstanceState?.let { sessionAccessPresenter.restoreState(it) }
    }

    /**
     * isAutoJoin is ignored; automatic and manual joins both just show the player.
     */
    private fun onJoin(isAutoJoin: Boolean) {
        onShowPlayer()
    }

    /**
     * Cancels any pending auto-join and swaps the pre-session controls for the WebView. It marks
     * an auto-play attempt, then asks to make the session live; conflicts come back through
     * onAnotherSessionLive or onCallInProgress.
     */
    private fun onShowPlayer() {
        sessionAccessPresenter.cancelAutoJoin()

        webView.visibility = View.VISIBLE
        preSessionView.visibility = View.GONE

        onTryAutoPlay.set(true)
        sessionPlayerPresenter.tryCurrentSessionLive()
    }

    override fun onResume() {
        super<BaseAppFragmentKt>.onResume()
        presenter.attachView(this)
    }

    override fun onPause() {
        // Called before the web presenter is detached.
        floatingWindowPresenter.prepareForShowing()

        presenter.detachView()
        super<BaseAppFragmentKt>.onPause()
    }

    /**
     * The WebView is destroyed before the base class tears down the view.
     */
    override fun onDestroyView() {
        webView.destroy()
        super<BaseAppFragmentKt>.onDestroyView()
    }

    override fun onStart() {
        super<BaseAppFragmentKt>.onStart()

        // Resumes the WebView first. checkCurrentSessionState is called after
        // sessionPlayerPresenter is attached, so its result can reach onCurrentSessionState.
        webView.onResume()

        sessionAccessPresenter.attachView(sessionAccessHelper)

        floatingWindowPresenter.attachView(this)

        sessionPlayerPresenter.attachView(this)
        sessionPlayerPresenter.checkCurrentSessionState()

        permissionHelper.attach(this, floatingWindowPresenter)
    }

    override fun onStop() {
        // Leaves the live session only if it was paused while live, and consumes the flag.
        if (clearLiveOnStop.compareAndSet(true, false)) {
            clearLiveSession()
        }

        permissionHelper.detach()

        // Shows the floating window for the known session unless a fullscreen switch cleared the
        // flag.
        if (!showDetachedOnStop.compareAndSet(false, true)) {
            sessionInfo?.let { floatingWindowPresenter.show(it) }
        }
        floatingWindowPresenter.detachView()

        sessionPlayerPresenter.detachView()

        sessionAccessPresenter.detachView()

        webView.onPause()

        super<BaseAppFragmentKt>.onStop()
    }

    private fun clearLiveSession() {
        isLive = false
        sessionPlayerPresenter.clearLiveSession()
        presenter.leave()
    }

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onAttachWebView(onAttach: (WebView) -> Unit) {
        onAttach(webView)
    }

    override fun onDetachWebView(onDetach: (WebView) -> Unit) {
        onDetach(webView)
    }

    /**
     * Loads the HTML with a null base URL and no history URL.
     */
    override fun onLoadPlayer(playerHtml: String) {
        webView.loadDataWithBaseURL(null, playerHtml, "text/html", "utf-8", null)
    }

    override fun onPlayerCommand(command: WebPlayerCommand) {
        // When not live, only CheckPlayer reaches the page.
        if (isLive || command is WebPlayerCommand.CheckPlayer) {
            webView.perform(command)
        }
    }

    override fun onStreamEvent(event: WebStreamEvent) {
        // Every event is resolved. StreamFinished additionally pauses the WebView and leaves the
        // session. It then re-checks the state, which redraws the view through
        // onCurrentSessionState.
        presenter.resolveEvent()

        if (event == WebStreamEvent.StreamFinished) {
            webView.onPause()

            clearLiveSession()

            // reset the clear-on-stop flag
            clearLiveOnStop.set(false)

            sessionPlayerPresenter.checkCurrentSessionState()
        }
    }

    override fun onStreamPaused() {
        // A pause during a live session arms the leave in onStop.
        if (isLive) {
            clearLiveOnStop.set(true)
        }
    }

    override fun onStreamStarted() {
        // A start during a live session disarms the pending leave. A start outside a live session
        // is paused at once, so playback only runs while live.
        if (isLive) {
            clearLiveOnStop.set(false)
        } else {
            presenter.pause()
        }
    }

    override fun requestDetach(onDetach: () -> Unit): Boolean {
        // Returns false while a paused live session is waiting to be cleared; otherwise returns
        // the permission helper's result. On success the presenter learns of the detach before the
        // caller's callback runs.
        return !clearLiveOnStop.get() && permissionHelper.requestDetach {
            presenter.onVideoDetached()
            onDetach()
        }
    }

    override fun onCurrentSessionState(sessionInfo: LiveStreamInfo.VirtualSession?, isLive: Boolean) {
        // A live session playing inline no longer needs its floating window.
        if (sessionInfo != null && isLive) {
            floatingWindowPresenter.hide(sessionInfo)
        }

        this.sessionInfo = sessionInfo
        this.isLive = isLive

        sessionPlayerPresenter.updatePlayerType(PlayerType.INLINE)

        when {
            this.isLive -> {
                webView.setOnTouchListener(null)
                webView.visibility = View.VISIBLE
            }
            else -> {
                // Not live: releasing a touch tries to make the session live. Every touch event is
                // consumed, so the page gets none. INVISIBLE keeps the player's layout space while
                // the pre-session controls show.
                webView.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        sessionPlayerPresenter.tryCurrentSessionLive()
                    }
                    true
                }

                webView.visibility = View.INVISIBLE
                preSessionView.visibility = View.VISIBLE

                sessionAccessPresenter.checkStreamState()
            }
        }
    }

    override fun onAnotherSessionLive() {
        // Skipped once while an auto-play attempt is pending.
        if (onTryAutoPlay.compareAndSet(true, false)) {
            return
        }

        // Throws if the fragment is not attached to a context.
        val context = context!!
        MaterialDialog.Builder(context).run {
            title(R.string.zoom_dialog_session_participation_title)
            content(R.string.zoom_dialog_session_participation_message)
            negativeText(android.R.string.cancel)
            positiveText(R.string.leave_session)
            positiveColor(ContextCompat.getColor(context, R.color.salmon))
            // Confirming hides this session's floating window and forces the current session live.
            onPositive { _, _ ->
                sessionInfo?.let {
                    floatingWindowPresenter.hide(it)
                }
                sessionPlayerPresenter.forceCurrentSessionLive()
            }
            show()
        }
    }

    override fun onCallInProgress(callee: Attendee) {
        // Same one-time skip as onAnotherSessionLive.
        if (onTryAutoPlay.compareAndSet(true, false)) {
            return
        }

        val context = context!!
        MaterialDialog.Builder(context).run {
            title(R.string.end_ongoing_call)
            content(context.getString(R.string.end_ongoing_call_message, callee.safeName))
            positiveText(R.string.end_call)
            positiveColor(ContextCompat.getColor(context, R.color.salmon))
            onPositive { _, _ ->
                sessionPlayerPresenter.forceCurrentSessionLive()
            }
            negativeText(android.R.string.cancel)
            // The dialog can only be closed with its buttons, not by touching outside it.
            canceledOnTouchOutside(false)
            show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun WebView.doOnTouch(onTouch: () -> Unit) {
        setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> onTouch()
            }
            true
        }
    }

    /**
     * Read from the arguments on each access; throws NullPointerException when absent.
     */
    private val currentScheduleId: String
        get() = InlineStreamHelper.getScheduleId(arguments)!!

    private val currentSessionId: String
        get() = InlineStreamHelper.getSessionId(arguments)!!

    /**
     * The cast accepts null, so the !! raises the error when the stream is absent.
     */
    private val stream: WebStream
        get() = (InlineStreamHelper.getStream<WebStream>(arguments) as WebStream?)!!
}
