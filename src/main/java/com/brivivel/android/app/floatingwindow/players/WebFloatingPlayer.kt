/*
 * Hosts a web stream player inside a floating window. WebPlayerPresenter supplies the player HTML
 * and commands, which run in the WebView, and it can ask for the WebView itself through the attach
 * and detach callbacks. SessionPlayerPresenter reports whether the session is still live with a
 * web stream. If it is not, the window closes; otherwise the title is updated and the player type
 * is set to detached. A long press, the page's own fullscreen request or any stream event builds
 * the same fullscreen-activity intent for onFullscreen, while a double tap toggles expansion and
 * drags are passed on. Both presenters must be assigned before onCreate, because onViewCreated
 * attaches and feeds them.
 */
package com.brivivel.android.app.floatingwindow.players

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullscreenOrientationControlActivity
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.data.reductor.meta.getStream
import com.brivivel.android.app.floatingwindow.WindowContent
import com.brivivel.android.app.floatingwindow.WindowGestureHelper
import com.brivivel.android.app.fragments.schedule.stream.WebFullscreenPlayerFragment
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenter
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerCommand
import com.brivivel.android.app.utils.stream.webplayer.perform
import com.brivivel.android.app.utils.stream.webplayer.WebStreamEvent

class WebFloatingPlayer(private val context: Context,
                        private val eventId: String?,
                        private val sessionId: String,
                        private val stream: WebStream) : WindowContent, WebPlayerPresenter.View, SessionPlayerPresenter.View {

    override var onClose: (() -> Unit)? = null
    override var onFullscreen: ((Intent?) -> Unit)? = null
    override var onDrag: ((Int, Int) -> Unit)? = null
    override var onExpand: ((Boolean) -> Unit)? = null
    override var onRequestFocus: ((Boolean) -> Unit)? = null
    override var onTitleUpdated: ((CharSequence?) -> Unit)? = null

    /**
     * Turns touches on the WebView into long-press, double-tap and drag callbacks; it is attached
     * in onViewCreated and detached in onDestroy.
     */
    private val gestureHelper = WindowGestureHelper(context)
    /**
     * Last expansion state reported by the window through onExpanded; a double tap requests the
     * opposite of this value.
     */
    private var expanded = false
    /**
     * Set in onViewCreated, so any lifecycle or presenter callback that arrives before onCreate
     * would throw here.
     */
    private lateinit var webView: WebView

    private val chromeClient = object : WebChromeClient() {

        // A page that asks for fullscreen through the web fullscreen API is sent to the app's
        // fullscreen player, and its custom view is never shown in the window.
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            onEnterFullscreen(callback)
        }

        override fun onHideCustomView() {
            /*currently not in use*/
        }
    }

    private val webClient = object : WebViewClient() {
        // Every navigation is handed to an outside app, and returning true keeps the player page
        // loaded in the WebView.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
           return onOpenLink(request)
        }
    }

    override fun onCreate(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.floating_view_web_player, parent, false)
        onViewCreated(view)
        return view
    }

    override fun onResume() {
        webView.onResume()
        // The session is checked on every resume, so a session that ended while the window was
        // paused closes it here.
        sessionPlayerPresenter.checkCurrentSessionState()
        presenter.attachView(this)
    }

    override fun onPause(finishing: Boolean) {
        // The web presenter is detached on every pause and reattached in onResume, while
        // sessionPlayerPresenter stays attached until onDestroy.
        presenter.detachView()
        webView.onPause()
    }

    override fun onDestroy() {
        // Detaching gestures still uses the WebView, so destroying it has to come last.
        super<WindowContent>.onDestroy()
        gestureHelper.detach(webView)
        sessionPlayerPresenter.detachView()
        webView.destroy()
    }

    override fun onExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun onCurrentSessionState(sessionInfo: LiveStreamInfo.VirtualSession?, isLive: Boolean) {
        val currentSession = sessionInfo.getStream()
        when {
            // A session that is not live, or whose stream is not a WebStream, closes the window.
            // When sessionInfo is null and this branch does not match, the let below does nothing,
            // so the window neither closes nor updates.
            !isLive || currentSession !is WebStream -> onClose?.invoke()
            else -> {
                sessionInfo?.let {
                    onTitleUpdated?.invoke(it.session.title())
                    // Records the detached player type with the session presenter each time a live
                    // web session is confirmed.
                    sessionPlayerPresenter.updatePlayerType(PlayerType.DETACHED)
                }
            }
        }
    }

    override fun onStreamEvent(event: WebStreamEvent) {
        // Every stream event, whatever its kind, switches to the fullscreen player.
        enterFullscreen()
    }

    override fun onStreamStarted() = super<WebPlayerPresenter.View>.onStreamStarted()

    override fun onStreamPaused() = super<WebPlayerPresenter.View>.onStreamPaused()

    override fun onLoadPlayer(playerHtml: String) {
        // With a null base URL the HTML loads as an about:blank page, decoded as UTF-8.
        webView.loadDataWithBaseURL(null, playerHtml, "text/html", "utf-8", null)
    }

    override fun onPlayerCommand(command: WebPlayerCommand) = webView.perform(command)

    override fun onCloseSelf() {
        // The stream is left and the live session cleared before the window is told to close.
        presenter.leave()
        sessionPlayerPresenter.clearLiveSession()
        onClose?.invoke()
    }

    override fun onAttachWebView(onAttach: (WebView) -> Unit) {
        // Hands the WebView to the presenter's callback right away; webView must already be set by
        // onCreate.
        onAttach(webView)
    }

    override fun onDetachWebView(onDetach: (WebView) -> Unit) {
        onDetach(webView)
    }

    override fun onCallInProgress(callee: Attendee) {
        /*nothing*/
    }

    override fun onAnotherSessionLive() {
        /*nothing*/
    }

    override fun onCurrentSessionMadeLive() {
        /*nothing*/
    }

    private fun onViewCreated(view: View) {
        val playerView = view.findViewById<WebView>(R.id.web_view_player)

        // Lets the player start playback without a tap on the page.
        playerView.settings.mediaPlaybackRequiresUserGesture = false
        playerView.settings.setAppCacheEnabled(true)
        playerView.settings.setAppCachePath(playerView.context.cacheDir.absolutePath)
        // Serves cached resources only while fresh, so the live player gets current data.
        playerView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        playerView.webViewClient = webClient
        playerView.webChromeClient = chromeClient

        // Stored only after the settings and clients are set, so the field never holds a
        // half-configured view.
        webView = playerView

        gestureHelper.onLongPress = ::onLongPress
        gestureHelper.onDoubleTap = ::onDoubleTap
        gestureHelper.onDrag = ::onDrag
        gestureHelper.attach(webView)

        // Presenters are attached last, because setStream can lead back to onLoadPlayer or
        // onPlayerCommand, and both of those use webView.
        sessionPlayerPresenter.attachView(this)
        presenter.setStream(stream, sessionId)
    }

    private fun onLongPress(): Boolean {
        enterFullscreen()
        // Returning true marks the long press as consumed.
        return true
    }

    private fun onDoubleTap(): Boolean {
        onExpand?.invoke(!expanded)
        return true
    }

    private fun onDrag(x: Int, y: Int) {
        onDrag?.invoke(x, y)
    }

    private fun onEnterFullscreen(callback: WebChromeClient.CustomViewCallback) {
        // Posted to the view's queue, so the custom view is released after WebChromeClient's
        // callback returns; the page is told fullscreen ended, then the app's player is opened.
        webView.post {
            callback.onCustomViewHidden()
            enterFullscreen()
        }
    }

    private fun onOpenLink(request: WebResourceRequest): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, request.url).apply {
            // NEW_TASK is needed to start an activity from a context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
        return true
    }

    private fun enterFullscreen() {
        // The fullscreen fragment gets the same stream and session id, so it shows the same stream
        // as the window.
        val nativeFragment = ContentSwitcherCompat.asFragment(StreamPlayerParams(stream = stream, sessionId = sessionId), WebFullscreenPlayerFragment::class.java)
        val intent = FullscreenOrientationControlActivity.intent(context, context.getString(R.string.builder_app_id), eventId, nativeFragment).apply {
            // SINGLE_TOP with CLEAR_TOP reuses an existing fullscreen activity and clears any
            // activities above it, instead of stacking another copy.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The window owner decides what to do with the intent; nothing happens if onFullscreen is
        // unset.
        onFullscreen?.invoke(intent)
    }

    /**
     * Attached in onViewCreated and detached only in onDestroy.
     */
    lateinit var sessionPlayerPresenter: SessionPlayerPresenter

    /**
     * Receives the stream in onViewCreated and is attached only between onResume and onPause.
     */
    lateinit var presenter: WebPlayerPresenter
}
