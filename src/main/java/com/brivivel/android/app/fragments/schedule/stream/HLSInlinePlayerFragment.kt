/*
 * Plays a session's HLS stream or recording inside the schedule screen, alongside the pre-session
 * access controls. HLSInlinePlayerFragment attaches four presenters in onStart and asks for the
 * current session state. It then connects to a live session, or resets to pre-session controls and
 * lets VirtualSessionAccessPresenter check the stream state through VirtualSessionAccessHelper.
 * Presenter callbacks move InlineHLSControlsManagerImpl between PlayerControlsState values, and
 * the progress view, labels and recording preview are toggled beside it. On stop the session may
 * move to a floating window, and requestDetach lets a host ask to leave only while the session is
 * live.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.view.View
import android.widget.ImageButton
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.widget.PlayerRewindBar
import com.brivivel.android.app.widget.ToggleImageButton
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter
import com.brivivel.android.app.mvp.schedule.stream.HLSPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenter
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.utils.permissions.hasOverlayWindowPermission
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.brivivel.player.HLSPlayerView
import com.brivivel.player.StreamError
import com.brivivel.player.StreamEvent
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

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
 * Inline counterpart of the fullscreen controls manager. It adds a fullscreen button and drives
 * the pre-session controls, which it looks up in the view passed as playerView (the fragment's
 * root) rather than in the controls layout.
 */
class InlineHLSControlsManagerImpl(
    playerView: View,
    controlsLayout: View
) : BaseControlsAppearanceManager(controlsLayout), PlayerControlsManager {

    private val controlsLayout: View = controlsLayout
    val fullscreenButton: ImageButton = findControl(R.id.player_button_fullscreen)
    val soundButton: ToggleImageButton = findControl(R.id.player_button_sound)
    val playPauseButton: ToggleImageButton = findControl(R.id.player_button_play_pause)
    val seekBar: PlayerRewindBar = findControl(R.id.player_seek_bar)
    private val preSessionControls: View = playerView.findViewById(R.id.pre_session_controls)

    /**
     * The seek callback below reads this, so a drag released while paused keeps the controls
     * pinned.
     */
    private var state: PlayerControlsState = PlayerControlsState.NotInitialized

    init {
        // Unlike the fullscreen manager, NotInitialized has a branch here, so construction starts
        // with all player buttons hidden and the pre-session controls visible.
        toState(PlayerControlsState.NotInitialized)

        // Pins the controls while seeking, so the seek bar stays visible under the user's finger,
        // and after it while playback is paused.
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
     * Every control moves on hide and show, whatever the orientation; unlike the fullscreen
     * manager, there is no system UI callback.
     */
    override fun animateHide() {
        AnimationUtils.fadeOut(controlsLayout.background).start()

        playPauseButton.fade(false)
        fullscreenButton.slideOut(true)
        soundButton.slideOut(true)
        seekBar.slideOut(false)
    }

    override fun animateShow() {
        AnimationUtils.fadeIn(controlsLayout.background).start()

        playPauseButton.fade(true)
        fullscreenButton.slideIn()
        soundButton.slideIn()
        seekBar.slideIn()
    }

    /**
     * NotInitialized does not change the appearance, while MeetingAvailable and MeetingConnecting
     * pin it. MeetingAvailable also hides the pre-session controls, leaving an empty pinned
     * layout, and MeetingConnecting shows only the fullscreen button. Any other state is only
     * recorded.
     */
    override fun toState(newState: PlayerControlsState) {
        if (newState == PlayerControlsState.NotInitialized) {
            makeGone(playPauseButton, fullscreenButton, soundButton, seekBar)
            makeVisible(preSessionControls)
        } else if (newState == PlayerControlsState.MeetingAvailable) {
            makeGone(playPauseButton, fullscreenButton, soundButton, preSessionControls, seekBar)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
        } else if (newState == PlayerControlsState.MeetingConnecting) {
            makeGone(preSessionControls, playPauseButton, soundButton, seekBar)
            makeVisible(fullscreenButton)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
        } else if (newState is PlayerControlsState.InHLSMeeting) {
            makeGone(preSessionControls)
            makeVisible(playPauseButton, fullscreenButton, soundButton)

            if (newState.isSeekEnabled) {
                makeVisible(seekBar)
            } else {
                makeGone(seekBar)
            }

            soundButton.isChecked = newState.soundEnabled
            // Checked means paused, matching the fragment's click handler.
            playPauseButton.isChecked = !newState.playing

            // Paused pins the controls. Resuming releases them to SHOWN only if they were pinned,
            // so hidden controls stay hidden.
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
 * Inline host of the HLS player. Besides the player, floating window and session presenters, it
 * drives VirtualSessionAccessPresenter for join and recording checks and answers DetachManager
 * requests.
 */
class HLSInlinePlayerFragment : BaseAppFragmentKt(), AppStageInjectable,
        DetachManager, HLSPlayerPresenter.View, FloatingWindowPresenter.View,
        SessionPlayerPresenter.View {

    // Views
    private val playerView: HLSPlayerView by bindView(R.id.hls_player_view)

    private val labelLive: TextView by bindView(R.id.stream_label_live)
    private val labelViewers: TextView by bindView(R.id.stream_label_viewers)

    private val sessionPreview: FrameLayout by bindView(R.id.session_preview)
    private val sessionRecordingImage: ImageView by bindView(R.id.session_preview_image)
    private val sessionRecordingStartButton: ImageButton by bindView(R.id.session_preview_button)

    private val progress: MaterialProgressView by bindView(R.id.progress)
    private val playerControlsLayout: View by bindView(R.id.stream_player_controls)

    /**
     * Created in onViewCreated; presenter callbacks and onStop read it, so they must run after the
     * view exists.
     */
    private lateinit var controlsManager: InlineHLSControlsManagerImpl
    @Inject lateinit var presenter: HLSPlayerPresenter
    @Inject lateinit var floatingWindowPresenter: FloatingWindowPresenter
    @Inject lateinit var sessionAccessPresenter: VirtualSessionAccessPresenter
    @Inject lateinit var sessionPlayerPresenter: SessionPlayerPresenter

    // Is stream supposed to be going on right now
    private var isHappeningNow = false
    // Is stream live at the moment
    private var isLive = false

    /**
     * Built in onViewCreated around the root view, attached to VirtualSessionAccessPresenter in
     * onStart and detached in onStop.
     */
    private lateinit var sessionAccessHelper: VirtualSessionAccessHelper

    /**
     * Attached in onStart with performLeave as its leave callback; onStop clears that callback
     * before detaching it.
     */
    private val detachPermissionHelper = DetachPermissionHelper()
    // Whether the floating window is shown when the fragment stops
    private var showDetachedOnStop = AtomicBoolean(true)

    /**
     * Stored by onCurrentSessionState. On stop the floating window is shown for it, and it is
     * hidden again when the user chooses Leave in the competing-session dialog.
     */
    private var sessionInfo: LiveStreamInfo.VirtualSession? = null

    // Set while the recording is played automatically
    private val onAutoPlayRecording = AtomicBoolean()

    override fun getLayoutResource() = R.layout.fragment_hls_player_inline

    /**
     * Clears the live session and isLive together, so requestDetach stops consulting the detach
     * helper afterwards.
     */
    private fun clearLiveSession() {
        sessionPlayerPresenter.clearLiveSession()
        isLive = false
    }

    /**
     * Runs on the access helper's join action. An automatic join is first reported to the HLS
     * presenter. Any pending auto-join is then cancelled, whichever kind of join this is, before
     * the session player presenter tries to make this session live.
     */
    private fun doJoin(isAutoJoin: Boolean) {
        if (isAutoJoin) {
            presenter.onAutoJoin()
        }
        sessionAccessPresenter.cancelAutoJoin()

        sessionPlayerPresenter.tryCurrentSessionLive()
    }

    /**
     * showDetachedOnStop is turned off before the switch, so the stop caused by replacing this
     * content skips the floating window. Building the params and switching content are each
     * wrapped so a failure is logged and ends the call. If switching fails the flag stays false,
     * and the next stop skips the window once and resets it.
     */
    private fun enterFullscreen() {
        runCatching {
            // Content is getting switched so don't pop-up
            showDetachedOnStop.set(false)

            SwitcherParams.Producer.create(ContentTypes.HLS_PLAYER, StreamPlayerParams(false))
        }
                .onFailure { e -> Timber.e(e, "Failed to get switcher params") }
                .getOrNull()
                ?.let { params ->
                    runCatching { contentSwitcher().switchContent(params) }
                            .onFailure { e -> Timber.e(e, "Failed to switch to [$params]") }
                }
    }

    /**
     * Runs when the access helper reports it opened. The progress view shows while the presenter
     * checks for a recording, and the controls are pinned with the player buttons hidden.
     * onRecordingAvailable and onRecordingUnavailable both hide the progress view again.
     */
    private fun onCheckRecording() {
        progress.show()
        presenter.checkRecording()
        controlsManager.toState(PlayerControlsState.MeetingAvailable)
    }

    /**
     * Leaving an ended session stops playback and clears the live state, as the detach helper's
     * leave callback does.
     */
    private fun onSessionEnded() {
        performLeave()
    }

    /**
     * Returns to the pre-session layout: the progress view, labels and recording preview are
     * hidden and the pre-session controls are shown.
     */
    private fun onStreamNotInitialized() {
        progress.hide()
        makeGone(labelLive, labelViewers, sessionPreview)

        controlsManager.toState(PlayerControlsState.NotInitialized)
    }

    /**
     * Stops at the seek bar's position before clearing the live session.
     */
    private fun performLeave() {
        presenter.stop(controlsManager.seekBar.position)
        clearLiveSession()
    }

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * compareAndSet consumes the auto-play flag: when it is set, it is reset and no dialog
     * appears, so only one competing-session prompt is swallowed. Otherwise Leave hides this
     * session's floating window and forces the current session live, and Cancel does nothing.
     */
    override fun onAnotherSessionLive() {
        // No prompt while the recording is played automatically
        if (onAutoPlayRecording.compareAndSet(true, false)) return

        context!!.let {
            MaterialDialog.Builder(it)
                    .title(R.string.zoom_dialog_session_participation_title)
                    .content(R.string.zoom_dialog_session_participation_message)
                    .negativeText(android.R.string.cancel)
                    .positiveText(R.string.leave_session)
                    .positiveColor(ContextCompat.getColor(it, R.color.salmon))
                    .onPositive { _, _ ->
                        sessionInfo?.let { floatingWindowPresenter.hide(it) }
                        sessionPlayerPresenter.forceCurrentSessionLive()
                    }
                    .show()
        }
    }

    /**
     * Same one-shot suppression as onAnotherSessionLive. The dialog names the callee through
     * safeName. End call forces the current session live, and touching outside does not dismiss
     * the dialog.
     */
    override fun onCallInProgress(callee: Attendee) {
        if (onAutoPlayRecording.compareAndSet(true, false)) return

        context!!.let {
            MaterialDialog.Builder(it)
                    .title(R.string.end_ongoing_call)
                    .content(it.getString(R.string.end_ongoing_call_message, callee.safeName))
                    .positiveText(R.string.end_call)
                    .positiveColor(ContextCompat.getColor(it, R.color.salmon))
                    .onPositive { _, _ ->
                        sessionPlayerPresenter.forceCurrentSessionLive()
                    }
                    .negativeText(android.R.string.cancel)
                    .canceledOnTouchOutside(false)
                    .show()
        }
    }

    /**
     * Marks the session live so requestDetach consults the helper, then shows the connecting
     * controls with progress before starting the presenter.
     */
    override fun onCurrentSessionMadeLive() {
        isLive = true

        progress.show()
        controlsManager.toState(PlayerControlsState.MeetingConnecting)
        presenter.start()
    }

    /**
     * A live session's floating window is hidden before the info is stored; a non-live or null
     * session is stored as given. The player type is set to INLINE on every report. A live session
     * connects the presenter; otherwise the controls return to pre-session and the access
     * presenter re-checks the stream state.
     */
    override fun onCurrentSessionState(sessionInfo: LiveStreamInfo.VirtualSession?, isLive: Boolean) {
        this.sessionInfo = when {
            sessionInfo == null -> null
            isLive -> {
                floatingWindowPresenter.hide(sessionInfo)
                sessionInfo
            }
            else -> sessionInfo
        }

        this.isLive = isLive

        sessionPlayerPresenter.updatePlayerType(PlayerType.INLINE)

        if (isLive) {
            presenter.connect()
        } else {
            onStreamNotInitialized()

            sessionAccessPresenter.checkStreamState()
        }
    }

    /**
     * The error is resolved, playback is stopped at the seek bar's position and the live state is
     * cleared before either dialog appears.
     */
    override fun onError(error: StreamError) {
        presenter.resolveError()
        presenter.stop(controlsManager.seekBar.position)
        clearLiveSession()

        // Both dialogs put the controls back to their pre-session state (where the check's Join
        // shows) and re-check the stream state only when they are closed. Touching outside
        // cannot dismiss them, so that check always runs.
        when (error) {
            is StreamError.DataLoadingError -> context!!.let {
                MaterialDialog.Builder(it)
                        .title(R.string.zoom_dialog_session_unavailable_title)
                        .content(R.string.zoom_dialog_session_unavailable_message)
                        .negativeText(R.string.close)
                        .onNegative { _, _ ->
                            onStreamNotInitialized()
                            sessionAccessPresenter.checkStreamState()
                        }
                        .canceledOnTouchOutside(false)
                        .show()
            }
            else -> context!!.let {
                MaterialDialog.Builder(it)
                        .title(R.string.something_went_wrong)
                        .content(R.string.zoom_dialog_general_error)
                        .negativeText(R.string.close)
                        .onNegative { _, _ ->
                            onStreamNotInitialized()
                            sessionAccessPresenter.checkStreamState()
                        }
                        .canceledOnTouchOutside(false)
                        .show()
            }
        }
    }

    /**
     * Every event is resolved first. Only StreamEnded changes state: the stream shows as
     * unavailable (labels and player controls gone, the session's state in their place).
     */
    override fun onEvent(event: StreamEvent) {
        presenter.resolveEvent()

        when (event) {
            is StreamEvent.StreamEnded -> onStreamUnavailable()
            else -> {}
        }
    }

    /**
     * A recording (isLive false) routes the player's duration, position and buffering to the seek
     * bar. A live session leaves them unwired, and onPlaying then disables seeking.
     */
    override fun onHappeningNow(isLive: Boolean) {
        isHappeningNow = isLive

        if (isLive) {
            makeVisible(labelLive)
        } else {
            makeGone(labelLive)

            playerView.onDurationChanged = controlsManager.seekBar::setDuration
            playerView.onPositionChanged = controlsManager.seekBar::setCurrentPosition
            playerView.onBufferingChanged = controlsManager.seekBar::setBuffering
        }
    }

    /**
     * Before API 24 the player view is paused and resumed here; from API 24 onStart and onStop do
     * it, so each API level gets a single pause and resume pair. prepareForShowing runs on every
     * pause.
     */
    override fun onPause() {
        floatingWindowPresenter.prepareForShowing()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            playerView.onPause()
        }

        super.onPause()
    }

    /**
     * The positional arguments are sound enabled, playing and seek enabled; inLandscape keeps its
     * default. Example: muted=true and playing=false while not happening now give an unchecked
     * sound button, a checked play/pause button, a visible seek bar and pinned controls.
     */
    override fun onPlaying(playing: Boolean, muted: Boolean) {
        progress.hide()

        controlsManager.toState(
                PlayerControlsState.InHLSMeeting(
                        !muted,
                        playing,
                        !isHappeningNow
                )
        )
    }

    /**
     * Shows the preview image over pinned, empty controls; previewUrl may be null. The first time
     * the flag is clear, it is set and the session is tried live automatically. The set flag then
     * lets onAnotherSessionLive or onCallInProgress drop their next prompt. A later call while the
     * flag is still set does not try again.
     */
    override fun onRecordingAvailable(previewUrl: String?) {
        progress.hide()

        makeVisible(sessionPreview)
        controlsManager.toState(PlayerControlsState.MeetingAvailable)

        PicassoProvider.get().loadSafe(
                previewUrl
        ).into(sessionRecordingImage, null)

        if (onAutoPlayRecording.compareAndSet(false, true)) {
            sessionPlayerPresenter.tryCurrentSessionLive()
        }
    }

    /**
     * With no recording the preview is hidden and the pre-session layout returns.
     */
    override fun onRecordingUnavailable() {
        makeGone(sessionPreview)

        onStreamNotInitialized()
    }

    override fun onResume() {
        super.onResume()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            playerView.onResume()
        }
    }

    /**
     * Saves the access presenter's state; onViewCreated restores it after setting the session.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        sessionAccessPresenter.saveState(outState)
    }

    /**
     * Presenters are attached before checkCurrentSessionState, whose report lands in
     * onCurrentSessionState. The leave callback is set on the detach helper before the helper is
     * attached.
     */
    override fun onStart() {
        super.onStart()

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onResume()
        }

        presenter.attachView(this)
        sessionAccessPresenter.attachView(sessionAccessHelper)
        floatingWindowPresenter.attachView(this)
        sessionPlayerPresenter.attachView(this)

        sessionPlayerPresenter.checkCurrentSessionState()

        detachPermissionHelper.onLeave = this::performLeave
        detachPermissionHelper.attach(this, floatingWindowPresenter)
    }

    /**
     * compareAndSet(false, true) makes the flag a one-shot suppression. After enterFullscreen has
     * set it to false, this stop resets it to true and skips the floating window. In every other
     * case the window is shown for a non-null session, and with a context present but no overlay
     * permission, playback is paused at the seek bar's position.
     */
    override fun onStop() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onPause()
        }

        playerView.detachPlayer()
        detachPermissionHelper.onLeave = null
        detachPermissionHelper.detach()

        if (!showDetachedOnStop.compareAndSet(false, true)) {
            sessionInfo?.let {
                floatingWindowPresenter.show(it)
            }

            // Without overlay permission playback is paused
            if (context?.let { it.hasOverlayWindowPermission() } == false) {
                presenter.pause(controlsManager.seekBar.position)
            }
        }

        sessionAccessPresenter.detachView()
        floatingWindowPresenter.detachView()
        sessionPlayerPresenter.detachView()
        presenter.detachView()

        super.onStop()
    }

    /**
     * Buffering shows progress, with only the fullscreen button visible.
     */
    override fun onStreamBuffering() {
        Timber.d("Buffering stream")
        progress.show()

        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    /**
     * The recording preview gives way to the player, and the access presenter is told the stream
     * is available. Setting onAutoPlayRecording here means the next competing-session or call
     * prompt is suppressed once. The controls stay in the connecting state until onPlaying.
     */
    override fun onStreamStarted() {
        Timber.d("Stream has started")
        makeGone(sessionPreview)

        sessionAccessPresenter.setStreamAvailable(true)

        onAutoPlayRecording.set(true)

        playerView.attachPlayer()

        progress.show()
        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    /**
     * The player is detached and the access presenter re-checks the stream state. A session
     * happening now returns to the pre-session controls; otherwise the controls are pinned with
     * every button hidden.
     */
    override fun onStreamStopped() {
        Timber.d("Stream has stopped")
        sessionAccessPresenter.setStreamAvailable(false)
        sessionAccessPresenter.checkStreamState()

        playerView.detachPlayer()

        progress.hide()

        makeGone(labelLive, labelViewers, sessionPreview)

        controlsManager.toState(
                when (isHappeningNow) {
                    true -> PlayerControlsState.NotInitialized
                    false -> PlayerControlsState.MeetingAvailable
                }
        )
    }

    /**
     * Marks the stream unavailable after resetting to pre-session and clearing the live state,
     * then has the access presenter re-check.
     */
    override fun onStreamUnavailable() {
        Timber.d("Stream is unavailable")
        onStreamNotInitialized()
        clearLiveSession()

        sessionAccessPresenter.setStreamAvailable(false)
        sessionAccessPresenter.checkStreamState()
    }

    /**
     * Tap toggling reads the controlsManager field at tap time, after it is assigned below. The
     * session id is required and a missing one throws at the !! below; the access presenter
     * requires the schedule id as well. Saved state is restored only after setSession.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerView.setOnClickListener { controlsManager.toggleControls() }

        // A manual start clears the auto-play flag, so competing-session and call prompts are
        // shown for this attempt.
        sessionRecordingStartButton.setOnClickListener {
            onAutoPlayRecording.set(false)
            sessionPlayerPresenter.tryCurrentSessionLive()
        }

        controlsManager = InlineHLSControlsManagerImpl(
                view,
                playerControlsLayout
        )

        controlsManager.fullscreenButton.setOnClickListener {
            enterFullscreen()
        }

        controlsManager.playPauseButton.setOnClickListener {
            // Checked is the paused state: checked sends pause and unchecked sends play, both at
            // the bar's current position.
            when (controlsManager.playPauseButton.isChecked) {
                true -> presenter.pause(controlsManager.seekBar.position)
                false -> presenter.play(controlsManager.seekBar.position)
            }
        }
        controlsManager.soundButton.setOnClickListener {
            // Checked means sound on, so an unchecked button sends mute=true.
            presenter.setMute(!controlsManager.soundButton.isChecked, controlsManager.seekBar.position)
        }

        controlsManager.seekBar.onSeekTo = presenter::seekTo

        // Routes the access helper's join, opened, cancel and session-ended actions into this
        // fragment and the access presenter.
        sessionAccessHelper = VirtualSessionAccessHelper(view).also { helper ->
            helper.onJoin = this::doJoin
            helper.onOpened = this::onCheckRecording
            helper.onCancelJoin = sessionAccessPresenter::cancelAutoJoin
            helper.onSessionEnded = this::onSessionEnded
        }

        InlineStreamHelper.getSessionId(arguments)!!.also { presenter.setSessionId(it) }

        sessionPlayerPresenter.setSession(
                InlineStreamHelper.getScheduleId(arguments),
                InlineStreamHelper.getSessionId(arguments)
        )

        sessionAccessPresenter.setSession(
                InlineStreamHelper.getScheduleId(arguments)!!,
                InlineStreamHelper.getSessionId(arguments)!!
        )

        if (savedInstanceState != null) {
            sessionAccessPresenter.restoreState(savedInstanceState)
        }
    }

    /**
     * Zero or negative counts hide the label; a count of 3 is shown as "3".
     */
    override fun onViewers(count: Int) {
        when {
            count > 0 -> {
                makeVisible(labelViewers)
                labelViewers.text = count.toString()
            }
            else -> makeGone(labelViewers)
        }
    }

    /**
     * Only a live session hands the request to the detach helper. Otherwise false is returned and
     * onDetach is not called here.
     */
    override fun requestDetach(onDetach: () -> Unit) =
            when(isLive) {
                true -> detachPermissionHelper.requestDetach(onDetach)
                false -> false
            }
}
