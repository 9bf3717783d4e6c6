/*
 * Wires one session's HLS playback into the floating window contract. onCreate inflates the
 * layout, and onViewCreated then binds the views, builds the controls manager with its click
 * handlers, attaches the gesture helper and attaches both presenters, so presenter and
 * sessionPlayerPresenter must be assigned before onCreate. Session state from
 * SessionPlayerPresenter gates playback: an active, supported session is stored, the player type
 * is set to detached and the HLS presenter connects. The presenter's playback callbacks then drive
 * the progress view and the controls state, while expanded and isHappeningNow decide the label and
 * control layout.
 */
package com.brivivel.android.app.floatingwindow.players

import android.view.View
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullScreenActivity
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.data.reductor.meta.getStream
import com.brivivel.android.app.floatingwindow.WindowContent
import com.brivivel.android.app.floatingwindow.WindowGestureHelper
import com.brivivel.android.app.fragments.schedule.stream.HLSFullscreenPlayerFragment
import com.brivivel.android.app.fragments.schedule.stream.PlayerControlsState
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.features.items.BrivivelStream
import com.brivivel.android.app.model.features.items.RtmpStream
import com.brivivel.android.app.mvp.schedule.stream.HLSPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.brivivel.player.HLSPlayerView
import com.brivivel.player.StreamError
import com.brivivel.player.StreamEvent

/**
 * Window content that plays one session's HLS stream in a floating window. It is the view for both
 * presenters, and it closes itself when the session is not active or its stream is neither an
 * BrivivelStream nor an RtmpStream.
 */
class HLSFloatingPlayer(
        private val context: Context,
        private val eventId: String?,
        private val sessionId: String
) : WindowContent,
        HLSPlayerPresenter.View,
        SessionPlayerPresenter.View {

    /**
     * Host callbacks; WindowContent.onDestroy resets all of them to null.
     */
    override var onClose: (() -> Unit)? = null
    override var onRequestFocus: ((focusable: Boolean) -> Unit)? = null
    override var onExpand: ((expanded: Boolean) -> Unit)? = null
    override var onTitleUpdated: ((title: CharSequence?) -> Unit)? = null
    override var onDrag: ((dx: Int, dy: Int) -> Unit)? = null
    override var onFullscreen: ((intent: Intent?) -> Unit)? = null

    /**
     * Both presenters are lateinit and are read in onViewCreated, so reaching that point before
     * they are assigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: HLSPlayerPresenter
    lateinit var sessionPlayerPresenter: SessionPlayerPresenter

    private lateinit var rootView: ConstraintLayout
    private lateinit var playerView: HLSPlayerView
    private lateinit var labelLive: TextView
    private lateinit var labelViewers: TextView
    private lateinit var labelLiveBig: ViewGroup
    private lateinit var labelLiveSmall: FrameLayout
    private lateinit var playerControls: ConstraintLayout
    private lateinit var progress: MaterialProgressView
    private lateinit var controlsManager: FloatingHLSControlsManagerImpl

    /**
     * Turns raw touches on the player view into drag, double-tap and long-press callbacks, and
     * replays confirmed single taps into the view.
     */
    private val gestureHelper = WindowGestureHelper(context)

    /**
     * Live flag set by onHappeningNow; it selects the live labels and turns seeking off in
     * onPlaying.
     */
    private var isHappeningNow: Boolean = false
    /**
     * Mirrors the host's last onExpanded call; onDoubleTap asks for the opposite value but never
     * changes this field.
     */
    private var expanded: Boolean = false

    /**
     * Set only by a valid onCurrentSessionState; while it is null, onResume keeps asking for the
     * session state.
     */
    private var sessionInfo: LiveStreamInfo.VirtualSession? = null

    /**
     * Builds the fullscreen intent but does not start it; the host receives it through
     * onFullscreen. The fragment is addressed by sessionId only. NEW_TASK allows starting from a
     * non-activity context, and CLEAR_TOP with SINGLE_TOP reuses a FullScreenActivity already in
     * the task.
     */
    private fun enterFullscreen() {
        val fragment = ContentSwitcherCompat.asFragment(
                StreamPlayerParams(sessionId = sessionId),
                HLSFullscreenPlayerFragment::class.java
        )
        val builderAppId = context.getString(R.string.builder_app_id)
        val intent = FullScreenActivity.intent(context, builderAppId, eventId, fragment)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        onFullscreen?.invoke(intent)
    }

    /**
     * Requests the opposite of the current expansion; the value changes only when the host answers
     * with onExpanded.
     */
    private fun onDoubleTap(): Boolean {
        onExpand?.invoke(!expanded)
        return true
    }

    private fun onDrag(dx: Int, dy: Int) {
        onDrag?.invoke(dx, dy)
    }

    /**
     * A long press opens fullscreen and consumes the gesture.
     */
    private fun onLongPress(): Boolean {
        enterFullscreen()
        return true
    }

    /**
     * The order matters: the controls manager exists before handlers are installed on its buttons,
     * and the presenters are attached last, once every view and the manager are initialized.
     */
    private fun onViewCreated(root: View) {
        this.rootView = root.findViewById<ConstraintLayout>(R.id.hls_player_floating_view)
        this.playerView = root.findViewById<HLSPlayerView>(R.id.hls_player_view)
        this.labelLiveBig = root.findViewById<ViewGroup>(R.id.stream_label_live_big)
        this.labelLive = labelLiveBig.findViewById<TextView>(R.id.stream_label_live)
        this.labelViewers = labelLiveBig.findViewById<TextView>(R.id.stream_label_viewers)
        this.labelLiveSmall = root.findViewById<FrameLayout>(R.id.stream_label_live_small)
        this.playerControls = root.findViewById<ConstraintLayout>(R.id.stream_player_controls)
        this.progress = root.findViewById<MaterialProgressView>(R.id.progress)

        // Toggles the controls. With the gesture helper's touch listener in place, this click
        // fires from the down/up pair that the helper replays into playerView after a single tap
        // is confirmed.
        playerView.setOnClickListener {
            controlsManager.toggleControls()
        }

        this.controlsManager = FloatingHLSControlsManagerImpl(playerControls).apply {
            fullscreenButton.setOnClickListener {
                enterFullscreen()
            }
            playPauseButton.setOnClickListener {
                // The checked state is read at click time, and the current seek bar position goes
                // along with the command.
                if (playPauseButton.isChecked) {
                    presenter.pause(seekBar.position)
                } else {
                    presenter.play(seekBar.position)
                }
            }
            soundButton.setOnClickListener {
                // Mute is the inverse of the sound button's checked state.
                presenter.setMute(!soundButton.isChecked, seekBar.position)
            }
            seekBar.onSeekTo = presenter::seekTo
        }

        gestureHelper.run {
            onLongPress = this@HLSFloatingPlayer::onLongPress
            onDoubleTap = this@HLSFloatingPlayer::onDoubleTap
            onDrag = this@HLSFloatingPlayer::onDrag
            // Attaching replaces any touch listener on playerView; the click listener above still
            // runs because the listener returns false for replayed events, so the view handles
            // them itself.
            attach(playerView)
        }

        // The session id is given to the presenter before this view is attached to it.
        presenter.setSessionId(sessionId)
        presenter.attachView(this)
        sessionPlayerPresenter.attachView(this)
    }

    /**
     * Examples: live and expanded shows only the big label, live and collapsed shows only the
     * small one, and not live hides both.
     */
    private fun updateLiveLabel() {
        when {
            !isHappeningNow -> {
                makeGone(labelLiveBig, labelLiveSmall)
            }
            expanded -> {
                makeVisible(labelLiveBig)
                makeGone(labelLiveSmall)
            }
            else -> {
                makeGone(labelLiveBig)
                makeVisible(labelLiveSmall)
            }
        }
    }

    /**
     * Expanded centres play/pause across the parent and places sound just before fullscreen at the
     * end, clearing their bottom and start anchors. Collapsed chains sound, play/pause and
     * fullscreen from left to right along the bottom.
     */
    private fun updatePlayerControlsLayout() {
        if (expanded) {
            ConstraintSet().run {
                // clone copies the existing constraints, so any anchor not touched below keeps its
                // value from the layout.
                clone(playerControls)

                connect(
                        R.id.player_button_sound, ConstraintSet.END,
                        R.id.player_button_fullscreen, ConstraintSet.START
                )
                clear(R.id.player_button_sound, ConstraintSet.BOTTOM)
                clear(R.id.player_button_sound, ConstraintSet.START)

                connect(
                        R.id.player_button_play_pause, ConstraintSet.START,
                        ConstraintSet.PARENT_ID, ConstraintSet.START
                )
                connect(
                        R.id.player_button_play_pause, ConstraintSet.END,
                        ConstraintSet.PARENT_ID, ConstraintSet.END
                )
                connect(
                        R.id.player_button_fullscreen, ConstraintSet.END,
                        ConstraintSet.PARENT_ID, ConstraintSet.END
                )

                clear(R.id.player_button_fullscreen, ConstraintSet.BOTTOM)
                clear(R.id.player_button_fullscreen, ConstraintSet.START)

                applyTo(playerControls)
            }
        } else {

            ConstraintSet().run {
                clone(playerControls)

                connect(
                        R.id.player_button_sound, ConstraintSet.START,
                        ConstraintSet.PARENT_ID, ConstraintSet.START
                )
                connect(
                        R.id.player_button_sound, ConstraintSet.END,
                        R.id.player_button_play_pause, ConstraintSet.START
                )
                connect(
                        R.id.player_button_sound, ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                )
                connect(
                        R.id.player_button_play_pause, ConstraintSet.START,
                        R.id.player_button_sound, ConstraintSet.END
                )
                connect(
                        R.id.player_button_play_pause, ConstraintSet.END,
                        R.id.player_button_fullscreen, ConstraintSet.START
                )
                connect(
                        R.id.player_button_fullscreen, ConstraintSet.START,
                        R.id.player_button_play_pause, ConstraintSet.END
                )
                connect(
                        R.id.player_button_fullscreen, ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
                )

                applyTo(playerControls)
            }
        }
        // The seek bar is minimized exactly when the window is collapsed.
        controlsManager.seekBar.showMinimized(!expanded)
    }

    /**
     * Stops playback at the current seek position and clears the live session before telling the
     * host to close.
     */
    override fun onCloseSelf() {
        presenter.stop(controlsManager.seekBar.position)
        sessionPlayerPresenter.clearLiveSession()
        onClose?.invoke()
    }

    /**
     * Nothing happens here in the floating player; the same holds for the other empty callbacks
     * below.
     */
    override fun onAnotherSessionLive() {

    }

    override fun onCallInProgress(callee: Attendee) {

    }

    /**
     * The parent only supplies layout params (attachToRoot is false), so the returned view is not
     * yet attached to it.
     */
    override fun onCreate(parent: ViewGroup): View {
        return LayoutInflater.from(context)
                .inflate(R.layout.floating_view_hls_player, parent, false).also {
                    onViewCreated(it)
                }
    }

    override fun onCurrentSessionMadeLive() {

    }

    /**
     * An inactive or unsupported session closes the window without storing sessionInfo. Otherwise
     * the title is pushed only for a non-null session, the session is stored, the player type is
     * set to DETACHED and the HLS presenter connects.
     */
    override fun onCurrentSessionState(
            session: LiveStreamInfo.VirtualSession?,
            active: Boolean
    ) {
        val stream = session.getStream()
        if (!active || (stream !is BrivivelStream && stream !is RtmpStream)) {
            onClose?.invoke()
            return
        }
        session?.let { onTitleUpdated?.invoke(it.session.title()) }
        sessionInfo = session

        sessionPlayerPresenter.updatePlayerType(
                PlayerType.DETACHED
        )
        presenter.connect()
    }

    /**
     * super clears the host callbacks first, so nothing emitted during teardown reaches the host;
     * then touch handling, the player and both presenters are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        gestureHelper.detach(playerView)
        playerView.detachPlayer()
        presenter.detachView()
        sessionPlayerPresenter.detachView()
    }

    /**
     * Any stream error hands playback over to fullscreen.
     */
    override fun onError(error: StreamError) {
        enterFullscreen()
    }

    /**
     * Example: StreamEnded on a session that is not live clears the session and closes;
     * StreamEnded while live, or any other event, opens fullscreen.
     */
    override fun onEvent(event: StreamEvent) {
        if (event == StreamEvent.StreamEnded && !isHappeningNow) {
            sessionPlayerPresenter.clearLiveSession()
            onClose?.invoke()
        } else {
            enterFullscreen()
        }
    }

    /**
     * The controls layout is updated before the live label.
     */
    override fun onExpanded(expanded: Boolean) {
        this.expanded = expanded
        updatePlayerControlsLayout()
        updateLiveLabel()
    }

    /**
     * Live sessions show the LIVE label. Otherwise the label is hidden and the seek bar subscribes
     * to the player's duration, position and buffering updates, which give it a range to seek in.
     */
    override fun onHappeningNow(isNow: Boolean) {
        this.isHappeningNow = isNow
        updateLiveLabel()

        if (isNow) {
            makeVisible(labelLive)
        } else {
            makeGone(labelLive)

            controlsManager.seekBar.run {
                playerView.onDurationChanged = ::setDuration
                playerView.onPositionChanged = ::setCurrentPosition
                playerView.onBufferingChanged = ::setBuffering
            }
        }
    }

    override fun onPause(shouldStop: Boolean) {
        playerView.onPause()
    }

    /**
     * Example: isPlaying=false and isMuted=true on a session that is not live give
     * soundEnabled=false, playing=false and isSeekEnabled=true, so the controls are pinned with
     * the seek bar visible.
     */
    override fun onPlaying(isPlaying: Boolean, isMuted: Boolean) {
        progress.hide()
        controlsManager.toState(
                PlayerControlsState.InHLSMeeting(
                        soundEnabled = !isMuted,
                        playing = isPlaying,
                        isSeekEnabled = !isHappeningNow
                )
        )
    }

    override fun onRecordingAvailable(previewUrl: String?) {

    }

    override fun onRecordingUnavailable() {

    }

    /**
     * Re-checks the session state on every resume until a valid session has been stored.
     */
    override fun onResume() {
        playerView.onResume()
        if (sessionInfo == null) {
            sessionPlayerPresenter.checkCurrentSessionState()
        }
    }

    /**
     * Shows the spinner and reduces the controls to fullscreen only while buffering.
     */
    override fun onStreamBuffering() {
        progress.show()
        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    /**
     * The player view is attached when the stream starts, and all controls stay hidden until
     * onPlaying reports a playback state.
     */
    override fun onStreamStarted() {
        playerView.attachPlayer()
        controlsManager.toState(PlayerControlsState.MeetingAvailable)
    }

    override fun onStreamStopped() {
        progress.hide()
        controlsManager.toState(PlayerControlsState.MeetingAvailable)
    }

    /**
     * Same teardown as closing on StreamEnded for a session that is not live.
     */
    override fun onStreamUnavailable() {
        sessionPlayerPresenter.clearLiveSession()
        onClose?.invoke()
    }

    /**
     * A count of zero or less hides the viewer label; for example, 12 shows "12".
     */
    override fun onViewers(count: Int) {
        if (count > 0) {
            makeVisible(labelViewers)
            labelViewers.text = count.toString()
        } else {
            makeGone(labelViewers)
        }
    }
}
