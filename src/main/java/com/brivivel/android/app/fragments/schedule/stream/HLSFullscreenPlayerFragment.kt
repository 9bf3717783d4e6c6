/*
 * Plays an HLS session stream full screen and keeps its controls in step with the player
 * presenters. HLSFullscreenPlayerFragment attaches three presenters in onStart and asks for the
 * current session state. It connects only when the session is live and carries a Brivivel or RTMP
 * stream; presenter callbacks then drive FullscreenHLSControlsManagerImpl through
 * PlayerControlsState values. The fragment changes the window flags and system UI when its
 * activity is created and writes the saved values back in onDestroyView. On stop it may hand the
 * session to a floating window, as governed by showDetachedOnStop, which a back press and
 * closePlayer set.
 */
package com.brivivel.android.app.fragments.schedule.stream

import app.navigation.params.FragmentArgs
import android.view.View
import android.widget.ImageButton
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.widget.PlayerRewindBar
import com.brivivel.android.app.widget.ToggleImageButton
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.data.reductor.meta.getStream
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.features.items.BrivivelStream
import com.brivivel.android.app.model.features.items.RtmpStream
import com.brivivel.android.app.model.features.items.SessionStream
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter
import com.brivivel.android.app.mvp.schedule.stream.HLSPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.permissions.hasOverlayWindowPermission
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.brivivel.player.HLSPlayerView
import com.brivivel.player.StreamError
import com.brivivel.player.StreamEvent
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Hides every view passed; with no arguments it does nothing.
 */
private fun makeGone(vararg views: View) {
    views.forEach { view ->
        view.visibility = View.GONE
    }
}

private fun makeVisible(vararg views: View) {
    views.forEach { view ->
        view.visibility = View.VISIBLE
    }
}

/**
 * Maps PlayerControlsState values onto the fullscreen close, sound, play/pause and seek controls.
 * In landscape it calls onShowControls with true or false whenever the full set slides in or out,
 * so the host can change the system bars.
 */
class FullscreenHLSControlsManagerImpl(
    controlsLayout: View,
    private val onShowControls: (Boolean) -> Unit
): BaseControlsAppearanceManager(controlsLayout), PlayerControlsManager {

    private val controlsLayout: View = controlsLayout
    val closeButton: ImageButton = findControl(R.id.player_button_close)
    val soundButton: ToggleImageButton = findControl(R.id.player_button_sound)
    val playPauseButton: ToggleImageButton = findControl(R.id.player_button_play_pause)
    val seekBar: PlayerRewindBar = findControl(R.id.player_seek_bar)

    /**
     * Last state passed to toState; the seek callback below reads its pausedInHLS to decide
     * whether the controls stay pinned after a drag.
     */
    private var state: PlayerControlsState = PlayerControlsState.NotInitialized
    /**
     * Only InHLSMeeting states update this, so before the first such state animateShow and
     * animateHide only fade the play/pause button.
     */
    private var inLandscape = false

    init {
        // NotInitialized matches none of the branches in toState, so this call only records the
        // state and leaves every control's visibility as inflated.
        toState(PlayerControlsState.NotInitialized)

        // While the user drags, the controls are pinned so they cannot auto-hide mid-seek.
        // Releasing drops back to the normal timed appearance, unless playback is paused.
        seekBar.onSeekInProgress = { seekingInProgress ->
            // this view does not disappear while user is seeking
            val appearance = if (seekingInProgress || state.pausedInHLS) {
                ControlsAppearance.SHOWN_PERMANENTLY
            } else {
                ControlsAppearance.SHOWN
            }

            switchAppearance(appearance)
        }
    }

    /**
     * The play/pause button always fades. The other controls, their background and the system UI
     * callback only change in landscape, so in portrait the close, sound and seek controls stay
     * where they are.
     */
    override fun animateHide() {
        playPauseButton.fade(false)

        if (inLandscape) {
            onShowControls(false)
            AnimationUtils.fadeOut(controlsLayout.background).start()
            closeButton.slideOut(true)
            soundButton.slideOut(true)
            seekBar.slideOut(false)
        }
    }

    override fun animateShow() {
        playPauseButton.fade(true)

        if (inLandscape) {
            onShowControls(true)
            AnimationUtils.fadeIn(controlsLayout.background).start()
            closeButton.slideIn()
            soundButton.slideIn()
            seekBar.slideIn()
        }
    }

    /**
     * States other than the three handled here, including NotInitialized, only replace the stored
     * state. MeetingAvailable hides all four controls and MeetingConnecting leaves only close;
     * both pin the layout so no timer hides it.
     */
    override fun toState(newState: PlayerControlsState) {
        if (newState == PlayerControlsState.MeetingAvailable) {
            makeGone(playPauseButton, closeButton, soundButton, seekBar)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
        } else if (newState == PlayerControlsState.MeetingConnecting) {
            makeGone(playPauseButton, soundButton, seekBar)
            makeVisible(closeButton)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
        } else if (newState is PlayerControlsState.InHLSMeeting) {
            makeVisible(playPauseButton, closeButton, soundButton)

            // The fragment passes isSeekEnabled as the negation of isHappeningNow, so a session
            // happening now never shows the bar.
            if (newState.isSeekEnabled) {
                makeVisible(seekBar)
            } else {
                makeGone(seekBar)
            }

            soundButton.isChecked = newState.soundEnabled
            // Checked means paused: playing=false gives a checked button, and the fragment's click
            // handler treats checked as a request to pause.
            playPauseButton.isChecked = !newState.playing

            inLandscape = newState.inLandscape

            // Paused playback pins the controls. When playback resumes they are released to the
            // timed SHOWN appearance only if they were pinned, so controls that had already hidden
            // are not brought back.
            if (!newState.playing) {
                switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
            } else {
                if (this.appearance == ControlsAppearance.SHOWN_PERMANENTLY) {
                    switchAppearance(ControlsAppearance.SHOWN)
                }
            }
        }

        state = newState
    }

}

/**
 * Fullscreen host for the HLS player. It implements the View side of the session, floating window
 * and HLS presenters, which call back into it between attachView in onStart and detachView in
 * onStop.
 */
class HLSFullscreenPlayerFragment : BaseAppFragmentKt(), AppStageInjectable,
    SessionPlayerPresenter.View, FloatingWindowPresenter.View, HLSPlayerPresenter.View,
    ParametrizedFragment<ContentParams> {

    override fun getLayoutResource(): Int = R.layout.fragment_hls_player_fullscreen

    /**
     * onViewCreated casts these params to StreamPlayerParams.
     */
    override fun getParams(): ContentParams {
        return FragmentArgs.getContentParams(this)
    }

    @Inject
    lateinit var sessionPlayerPresenter: SessionPlayerPresenter

    @Inject
    lateinit var floatingWindowPresenter: FloatingWindowPresenter

    @Inject
    lateinit var presenter: HLSPlayerPresenter

    private val playerView: HLSPlayerView by bindView(R.id.hls_player_view)
    private val labelLive by bindView<TextView>(R.id.stream_label_live)
    private val labelViewers by bindView<TextView>(R.id.stream_label_viewers)
    private val progress by bindView<MaterialProgressView>(R.id.progress)
    private val playerControlsLayout by bindView<View>(R.id.stream_player_controls)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * Built and wired in onViewCreated; presenter callbacks and onStop dereference it, so they
     * must not run before the view exists.
     */
    private lateinit var controlsManager: FullscreenHLSControlsManagerImpl

    /**
     * Set by onCurrentSessionState, possibly to null. onSessionLive reads its stream, and onStop
     * hands it to the floating window only when it is non-null.
     */
    private var sessionInfo: LiveStreamInfo.VirtualSession? = null
    private var isHappeningNow = false

    /**
     * Starts true, so a stop shows the floating window by default. onBackPressed replaces it with
     * the params' detachOnClose and closePlayer sets it to false; only onStop reads it.
     */
    private val showDetachedOnStop = AtomicBoolean(true)

    /**
     * Window values captured in onActivityCreated. They stay null if no activity was attached at
     * that point, and onDestroyView skips restoring a null value.
     */
    private var previousNavigationBarColor: Int? = null
    private var previousSystemUiVisibility: Int? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity

        if(activity != null) {
            // Each value is saved before it is changed so onDestroyView can put the activity's
            // window back as it was.
            previousNavigationBarColor = activity.window.navigationBarColor
            activity.window.navigationBarColor = Color.TRANSPARENT
            val decorView = activity.window.decorView
            @Suppress("DEPRECATION")
            previousSystemUiVisibility = decorView.systemUiVisibility
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // Keeps the screen on while the view exists; onDestroyView clears it.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Undoes onActivityCreated before the view is torn down: it clears keep-screen-on and writes
     * back the saved bar colour and system UI flags.
     */
    override fun onDestroyView() {
        activity?.let { activity ->
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            previousNavigationBarColor?.let { activity.window.navigationBarColor = it }
            previousSystemUiVisibility?.let {
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility = it
            }
        }
        super.onDestroyView()
    }

    override fun onAnotherSessionLive() {
        closeFragment()
    }

    /**
     * Throws IllegalStateException when the fragment has no arguments or no ContentParams under
     * "content_params". The cast fails if the params are not StreamPlayerParams. After a back
     * press the stop shows the floating window only when the params' detachOnClose asks for it.
     */
    override fun onBackPressed(): Boolean {
        arguments?.let { arguments ->
            val params = (arguments.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as StreamPlayerParams
            showDetachedOnStop.set(params.detachOnClose)
        } ?: throw IllegalStateException("Fragment arguments is empty")
        return super.onBackPressed()
    }

    override fun onCallInProgress(callee: Attendee) {
        closeFragment()
    }

    override fun onCurrentSessionMadeLive() {
        onSessionLive(true)
    }

    override fun onCurrentSessionState(sessionInfo: LiveStreamInfo.VirtualSession?, isLive: Boolean) {
        this.sessionInfo = sessionInfo
        onSessionLive(isLive)
    }

    /**
     * Playback stops at the seek bar's position and the live session is cleared before the dialog
     * appears. Neither dialog can be cancelled, so Close is the only way out; it resolves the
     * error with the presenter and then closes the player.
     */
    override fun onError(error: StreamError) {
        presenter.stop(controlsManager.seekBar.position)
        sessionPlayerPresenter.clearLiveSession()
        if(error is StreamError.DataLoadingError) {
            MaterialDialog.Builder(context!!).apply {
                title(R.string.zoom_dialog_session_unavailable_title)
                content(R.string.zoom_dialog_session_unavailable_message)
                positiveText(R.string.close)
                onPositive { _, _ ->
                    presenter.resolveError()
                    closePlayer()
                }
                cancelable(false)
            }.show()
        } else {
            MaterialDialog.Builder(context!!).apply {
                title(R.string.something_went_wrong)
                content(R.string.zoom_dialog_general_error)
                positiveText(R.string.close)
                onPositive { _, _ ->
                    presenter.resolveError()
                    closePlayer()
                }
                cancelable(false)
            }.show()
        }
    }

    /**
     * Only StreamEnded is acted on; other events are left unresolved. A session happening now
     * shows a dialog first, and an ended recording closes at once. Both paths resolve the event
     * and go through closePlayer, so no floating window follows.
     */
    override fun onEvent(event: StreamEvent) {
        if(event is StreamEvent.StreamEnded) {
            if(isHappeningNow) {
                MaterialDialog.Builder(context!!).apply {
                    title(R.string.zoom_dialog_session_ended_title)
                    content(R.string.zoom_dialog_session_ended_message)
                    positiveText(R.string.close)
                    onPositive { _, _ ->
                        presenter.resolveEvent()
                        closePlayer()
                    }
                    cancelable(false)
                }.show()
            } else {
                presenter.resolveEvent()
                closePlayer()
            }
        }
    }

    /**
     * For a recording (isLive false), the player's duration, position and buffering callbacks are
     * routed to the seek bar. For a live session they are not wired, so the seek bar gets no
     * updates. Reads controlsManager, so this must come after onViewCreated.
     */
    override fun onHappeningNow(isLive: Boolean) {
        isHappeningNow = isLive
        if(isLive) {
            makeVisible(labelLive)
        } else {
            makeGone(labelLive)
            playerView.onDurationChanged = controlsManager.seekBar::setDuration
            playerView.onPositionChanged = controlsManager.seekBar::setCurrentPosition
            playerView.onBufferingChanged = controlsManager.seekBar::setBuffering
        }
    }

    /**
     * Before API 24 the player view is paused and resumed in onPause and onResume; from API 24
     * onStart and onStop do it, so each API level gets exactly one pair. prepareForShowing runs on
     * every pause, ahead of a possible floating window.
     */
    override fun onPause() {
        floatingWindowPresenter.prepareForShowing()
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            playerView.onPause()
        }
        super.onPause()
    }

    /**
     * Any playing update ends the progress indicator. Example: muted=false, playing=true and
     * isHappeningNow=true in portrait give sound checked, play/pause unchecked, no seek bar and
     * inLandscape=false.
     */
    override fun onPlaying(playing: Boolean, muted: Boolean) {
        progress.hide()
        controlsManager.toState(PlayerControlsState.InHLSMeeting(
            soundEnabled = !muted,
            playing = playing,
            isSeekEnabled = !isHappeningNow,
            inLandscape = isLandscape
        ))
    }

    override fun onRecordingAvailable(previewUrl: String?) { }

    override fun onRecordingUnavailable() { }

    override fun onResume() {
        super.onResume()
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            playerView.onResume()
        }
    }

    /**
     * Presenters are attached before checkCurrentSessionState, because its answer comes back
     * through onCurrentSessionState, which goes on to onSessionLive.
     */
    override fun onStart() {
        super.onStart()
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onResume()
        }

        presenter.attachView(this)
        floatingWindowPresenter.attachView(this)
        sessionPlayerPresenter.attachView(this)
        sessionPlayerPresenter.checkCurrentSessionState()
    }

    /**
     * The player is detached from the view before the presenters are detached. A stop caused by a
     * configuration change never shows the floating window. When a context is present and the
     * overlay permission check returns false, playback is paused at the seek bar's position. A
     * null context makes the comparison with false fail and skips that pause.
     */
    override fun onStop() {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onPause()
        }

        playerView.detachPlayer()

        if(showDetachedOnStop.get() && !baseActivity.isChangingConfigurations) {
            sessionInfo?.let {
                floatingWindowPresenter.show(it)
            }
            if(context?.hasOverlayWindowPermission() == false) {
                presenter.pause(controlsManager.seekBar.position)
            }
        }

        floatingWindowPresenter.detachView()
        sessionPlayerPresenter.detachView()
        presenter.detachView()

        super.onStop()
    }

    override fun onStreamBuffering() {
        progress.show()
        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    /**
     * Binds the player to the view. MeetingAvailable hides every fullscreen control and pins the
     * empty controls layout until onPlaying or onStreamBuffering changes the state.
     */
    override fun onStreamStarted() {
        playerView.attachPlayer()
        controlsManager.toState(PlayerControlsState.MeetingAvailable)
    }

    /**
     * The live and viewer labels are hidden along with the controls once the stream stops.
     */
    override fun onStreamStopped() {
        progress.hide()
        makeGone(labelLive, labelViewers)
        controlsManager.toState(PlayerControlsState.MeetingAvailable)
    }

    override fun onStreamUnavailable() {
        closePlayer()
    }

    /**
     * The tap listener reads the controlsManager field at tap time, after the assignment below.
     * The manager is built in a local first so every listener is wired before the field is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerView.setOnClickListener {
            controlsManager.toggleControls()
        }

        val controlsManager = FullscreenHLSControlsManagerImpl(
            playerControlsLayout, this::onShowControls)

        controlsManager.closeButton.setOnClickListener {
            closeFragment()
        }

        controlsManager.playPauseButton.setOnClickListener {
            // A checked button is the paused state: checked sends pause and unchecked sends play,
            // both at the seek bar's current position.
            val isPaused = controlsManager.playPauseButton.isChecked
            if(isPaused) {
                presenter.pause(controlsManager.seekBar.position)
            } else {
                presenter.play(controlsManager.seekBar.position)
            }
        }

        controlsManager.soundButton.setOnClickListener {
            // Checked means sound on, so mute is the negation: an unchecked button sends true.
            presenter.setMute(!controlsManager.soundButton.isChecked, controlsManager.seekBar.position)
        }

        // Seek requests from the bar go straight to the presenter.
        controlsManager.seekBar.onSeekTo = presenter::seekTo

        this.controlsManager = controlsManager

        (params as StreamPlayerParams).let { params ->
            params.sessionId?.let {
                // A null sessionId leaves the presenter's session unset; the cast above throws if
                // the params are not StreamPlayerParams.
                presenter.setSessionId(it)
            }
        }
    }

    /**
     * Zero or a negative count hides the label; any positive count is shown as plain digits, for
     * example 12 as "12".
     */
    override fun onViewers(count: Int) {
        if(count > 0) {
            makeVisible(labelViewers)
            labelViewers.text = "$count"
        } else {
            makeGone(labelViewers)
        }
    }

    override fun startInFullscreenMode(): Boolean = true

    /**
     * Clears the live session and closes the fragment. It also turns off showDetachedOnStop so the
     * coming stop does not raise a floating window for this session.
     */
    private fun closePlayer() {
        sessionPlayerPresenter.clearLiveSession()
        closeFragment()
        showDetachedOnStop.set(false)
    }

    private val isLandscape get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Works on a local copy of sessionInfo, and a null sessionInfo yields a null stream and so
     * closes the fragment. On the play path the session's floating window is hidden before the
     * player type is set to FULLSCREEN and connect is called.
     */
    private fun onSessionLive(isLive: Boolean) {
        val sessionInfoCopy = sessionInfo
        val stream: SessionStream? = sessionInfoCopy.getStream()
        // Only Brivivel and RTMP streams are played here. Any other stream type, or a session
        // that is not live, closes the fragment.
        if(isLive && (stream is BrivivelStream || stream is RtmpStream)) {
            sessionInfo?.let { floatingWindowPresenter.hide(it) }
            sessionPlayerPresenter.updatePlayerType(PlayerType.FULLSCREEN)
            presenter.connect()
        } else {
            closeFragment()
        }
    }

    /**
     * Show clears FULLSCREEN, HIDE_NAVIGATION and IMMERSIVE_STICKY, and hide sets them, while
     * every other bit is kept. Example: starting from the three layout flags set in
     * onActivityCreated, hiding adds the three bar flags and showing again returns exactly to the
     * layout flags.
     */
    private fun onShowControls(show: Boolean) {
        activity?.updateSystemUiVisibility { systemUiVisibility ->
            var flags = systemUiVisibility
            for(flag in listOf(
                View.SYSTEM_UI_FLAG_FULLSCREEN,
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) {
                // Showing the controls clears each flag and hiding sets it; both are safe to
                // repeat.
                flags = if (show) flags and flag.inv() else flags or flag
            }
            return@updateSystemUiVisibility flags
        }
    }

    /**
     * Reads the decor view's current flags, passes them to the update lambda and writes back
     * whatever it returns.
     */
    private inline fun Activity.updateSystemUiVisibility(
        updateOperation: (Int) -> Int) {
        val decorView = window.decorView
        decorView.systemUiVisibility = updateOperation(decorView.systemUiVisibility)
    }
}
