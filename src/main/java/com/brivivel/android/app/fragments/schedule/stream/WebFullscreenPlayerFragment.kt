/*
 * Plays a live session's web stream fullscreen in a WebView, driven by three injected presenters.
 * onViewCreated reads StreamPlayerParams from the arguments, gives the stream and session id to
 * the web player presenter and asks it to show fullscreen. That presenter sends back the player
 * HTML, commands and stream events through the View callbacks. The session presenter reports
 * whether the session is still live with a web stream, and the fragment closes if it is not. On
 * stop, unless back navigation turned it off, the last known session goes to the floating window
 * presenter; webViewDestroyed guards the WebView lifecycle calls in onStart, onStop and
 * onDestroyView once a finished stream has torn the view down.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.navigation.params.FragmentArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo.VirtualSession
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.data.reductor.meta.getStream
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerCommand
import com.brivivel.android.app.utils.stream.webplayer.WebStreamEvent
import com.brivivel.android.app.utils.stream.webplayer.perform
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class WebFullscreenPlayerFragment : BaseAppFragmentKt(),
    AppStageInjectable,
    WebPlayerPresenter.View,
    SessionPlayerPresenter.View,
    FloatingWindowPresenter.View,
    ParametrizedFragment<ContentParams> {

    private val webView: WebView by bindView(R.id.web_view)

    @Inject lateinit var presenter: WebPlayerPresenter
    @Inject lateinit var floatingWindowPresenter: FloatingWindowPresenter
    @Inject lateinit var sessionPlayerPresenter: SessionPlayerPresenter

    /**
     * Starts true, so leaving the screen other than by back shows the floating window;
     * onBackPressed overwrites it with the params' detachOnClose before onStop reads it.
     */
    private val showDetachedOnStop = AtomicBoolean(true)

    private var sessionInfo: VirtualSession? = null

    /**
     * Set once onStreamEvent destroys the WebView early, so resume, pause and destroy are not
     * called on a destroyed view.
     */
    private var webViewDestroyed = false

    override fun getLayoutResource(): Int = R.layout.fragment_web_player_fullscreen

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    override fun injectMembers(component: AppStageComponent) = component.inject(this)

    //region parametrized overrides
    override fun onBackPressed() = arguments
        ?.let {
            // Throws if the arguments or the "content_params" entry are missing; the flag is set
            // before super.onBackPressed so the onStop that follows sees the chosen value.
            val params = it.getParcelable<StreamPlayerParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")
            showDetachedOnStop.set(params.detachOnClose)
        }
        .let { it ?: throw IllegalStateException("Fragment arguments is empty") }
        .let { super.onBackPressed() }
    //endregion

    //region fragment lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lays the content out behind the system bars with a transparent navigation bar, and keeps
        // the screen on during playback until onDestroyView clears the flag.
        activity?.let {
            it.window.navigationBarColor = Color.TRANSPARENT

            it.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(webView) {
            // Lets media in the loaded page start playing without a tap on the page.
            settings.mediaPlaybackRequiresUserGesture = false
            settings.setAppCacheEnabled(true)
            settings.setAppCachePath(context.cacheDir.absolutePath)
            // Cached resources are used only while fresh, so the live player gets current data.
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        }

        arguments
            ?.let {
                val params = it.getParcelable<StreamPlayerParams>("content_params")
                        ?: throw IllegalStateException("Parameters not found")

                // If either stream or sessionId is null no stream is set, but showAsFullscreen
                // still runs.
                if (params.stream != null && params.sessionId != null) {
                    presenter.setStream(params.stream, params.sessionId)
                }
            }
            .let { it ?: throw IllegalStateException("Fragment arguments is empty") }

        presenter.showAsFullscreen()
    }

    override fun onStart() {
        super.onStart()
        // WebView resume and pause follow onStart and onStop rather than onResume and onPause, so
        // playback continues while the fragment is visible but not focused.
        if (!webViewDestroyed) webView.onResume()
        floatingWindowPresenter.attachView(this)
        sessionPlayerPresenter.attachView(this)
        // The answer arrives through onCurrentSessionState, which may close this fragment at once.
        sessionPlayerPresenter.checkCurrentSessionState()
    }

    override fun onResume() {
        super.onResume()
        // The web player presenter is attached only between onResume and onPause, a narrower
        // window than the other two presenters, which are held from onStart to onStop.
        presenter.attachView(this)
    }

    override fun onPause() {
        // Runs before onStop, which may call show on the same presenter.
        floatingWindowPresenter.prepareForShowing()
        presenter.detachView()
        super.onPause()
    }

    override fun onStop() {
        // sessionInfo is null once the session ended or was not a web stream, so no floating
        // window appears then.
        if (showDetachedOnStop.get()) {
            sessionInfo?.let { floatingWindowPresenter.show(it) }
        }
        sessionPlayerPresenter.detachView()
        floatingWindowPresenter.detachView()
        if (!webViewDestroyed) webView.onPause()
        super.onStop()
    }

    override fun onDestroyView() {
        // Skipped when onStreamEvent already destroyed the WebView.
        if (!webViewDestroyed) webView.destroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }
    //endregion

    //region Call
    override fun onCallInProgress(callee: Attendee) {
    }
    //endregion

    //region Player view
    override fun onAttachWebView(onAttach: WebView.() -> Unit) = onAttach(webView)

    override fun onDetachWebView(onDetach: WebView.() -> Unit) = onDetach(webView)

    override fun onLoadPlayer(playerHtml: String) {
        // A null base URL loads the HTML as about:blank.
        webView.loadDataWithBaseURL(null, playerHtml, "text/html", "utf-8", null)
    }

    override fun onPlayerCommand(command: WebPlayerCommand) = webView.perform(command)

    override fun onStreamEvent(event: WebStreamEvent) {
        if (event is WebStreamEvent.StreamFinished) {
            // The WebView is destroyed at once, then a non-cancelable dialog leaves Close as the
            // only way out; Close resolves the event, clears the live session and closes the
            // fragment.
            webView.destroy()
            webViewDestroyed = true

            // context!! throws if the fragment is already detached when the event arrives.
            MaterialDialog.Builder(context!!)
                .onPositive { dialog, which ->
                    presenter.resolveEvent()
                    sessionPlayerPresenter.clearLiveSession()
                    closeFragment()
                }
                .positiveText(R.string.close)
                .title(R.string.zoom_dialog_session_ended_title)
                .content(R.string.zoom_dialog_session_ended_message)
                .cancelable(false)
                .show()
        }
    }

    override fun startInFullscreenMode() = true

    //endregion

    //region Session player view
    override fun onCurrentSessionMadeLive() = Unit
    override fun onAnotherSessionLive() = Unit

    override fun onCurrentSessionState(sessionInfo: VirtualSession?, isLive: Boolean) {
        // Kept so onStop can pass the last known session to the floating window; cleared when
        // the fragment closes.
        this.sessionInfo = sessionInfo
        // getStream is called on the nullable session; anything other than a WebStream, including
        // the result for a null session, takes the close branch.
        val stream = sessionInfo.getStream()

        // close player if session has finished or it is not webstream
        if (isLive && stream is WebStream) {
            // The fullscreen player now shows this session, so any floating window for it is
            // hidden and the player type is recorded as fullscreen.
            sessionInfo?.let { floatingWindowPresenter.hide(it) }
            sessionPlayerPresenter.updatePlayerType(PlayerType.FULLSCREEN)
        } else {
            // Cleared before closing so onStop does not reopen an ended or non-web session in a
            // floating window.
            this.sessionInfo = null
            closeFragment()
        }
    }
    //endregion
}
