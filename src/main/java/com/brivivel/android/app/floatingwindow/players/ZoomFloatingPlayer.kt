/*
 * Shows a Zoom meeting in a floating window and keeps its controls working there.
 * SessionPlayerPresenter first confirms that the current session is live with a Zoom stream; then
 * ZoomPlayerPresenter is connected to that stream. It drives the view through the connecting,
 * password, waiting, in-meeting and disconnect callbacks, and each callback switches the controls
 * manager to a matching state and toggles the progress, text and video. Errors, authentication and
 * leave requests are sent on to the fullscreen player through onFullscreen. The playerAttached
 * flag keeps the presenter's attachView and detachView calls paired across resume, a finishing
 * pause and destroy.
 */
package com.brivivel.android.app.floatingwindow.players

import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullscreenOrientationControlActivity
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.data.reductor.meta.getStream
import com.brivivel.android.app.floatingwindow.WindowContent
import com.brivivel.android.app.floatingwindow.WindowGestureHelper
import com.brivivel.android.app.fragments.schedule.stream.PlayerControlsState
import com.brivivel.android.app.fragments.schedule.stream.ZoomFullscreenPlayerFragment
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.features.items.ZoomStream
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.ZoomPlayerPresenter
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.brivivel.zoom.ZoomHelperError
import com.brivivel.zoom.ZoomMeetingEvent
import com.brivivel.zoom.ZoomMeetingState
import com.brivivel.zoom.ZoomRoom
import com.brivivel.zoom.breakout
import com.brivivel.zoom.view.ZoomMainVideoView

/**
 * Hides each given view and frees its layout space.
 */
internal fun makeGone(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

/**
 * Shows each given view; this is the counterpart of makeGone.
 */
internal fun makeVisible(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}

/**
 * Floating window content that keeps a Zoom session playing outside the app's screens: the
 * meeting video, the meeting controls, and a long press or the fullscreen button to go back to the
 * fullscreen player. The presenters are assigned through the lateinit properties before onCreate.
 */
class ZoomFloatingPlayer(private val context: Context,
                         private val eventId: String?) :
        WindowContent, ZoomPlayerPresenter.View, SessionPlayerPresenter.View {

    override var onClose: (() -> Unit)? = null
    override var onFullscreen: ((Intent?) -> Unit)? = null
    override var onDrag: ((Int, Int) -> Unit)? = null
    override var onExpand: ((Boolean) -> Unit)? = null
    override var onRequestFocus: ((Boolean) -> Unit)? = null
    override var onTitleUpdated: ((CharSequence?) -> Unit)? = null

    /**
     * Attached in onViewCreated and detached only in onDestroy, so it stays attached across every
     * pause.
     */
    lateinit var sessionPlayerPresenter: SessionPlayerPresenter

    /**
     * Attached on the first resume and kept across pauses that are not finishing; playerAttached
     * tracks this.
     */
    lateinit var presenter: ZoomPlayerPresenter

    private val gestureHelper = WindowGestureHelper(context)
    private var expanded = false
    /**
     * True while the presenter has this view attached. It guards attach and detach so that neither
     * runs twice in a row.
     */
    private var playerAttached = false

    private lateinit var playerView: ZoomMainVideoView
    private lateinit var progress: MaterialProgressView
    private lateinit var textMain: TextView
    /**
     * Owns the overlay controls and switches them between player states through toState.
     */
    private lateinit var controlsManager: FloatingControlsManagerImpl

    override fun onCreate(parent: ViewGroup): View {
        // The service's context has no app theme, which the meeting toolbar needs.
        val themed = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val view = LayoutInflater.from(themed).inflate(R.layout.floating_view_zoom_player, parent, false)
        onViewCreated(view)
        return view
    }

    private fun onViewCreated(view: View) {
        playerView = view.findViewById(R.id.zoom_player)
        progress = view.findViewById(R.id.progress)
        textMain = view.findViewById(R.id.zoom_meeting_text_main)

        controlsManager = FloatingControlsManagerImpl(view.findViewById<ConstraintLayout>(R.id.zoom_player_overlay_layout)).apply {
            // Both the overlay's leave action and the leave button go through requestLeave rather
            // than leave.
            onLeaveRequest = { presenter.requestLeave() }
            onPasswordSubmitted = { presenter.setMeetingPassword(it) }
            findControl<View>(R.id.zoom_meeting_button_leave).setOnClickListener { presenter.requestLeave() }
            findControl<View>(R.id.zoom_meeting_button_fullscreen).setOnClickListener { enterFullscreen() }
            findControl<View>(R.id.zoom_meeting_button_join).setOnClickListener { presenter.join() }
        }

        gestureHelper.onLongPress = ::onLongPress
        gestureHelper.onDoubleTap = ::onDoubleTap
        gestureHelper.onDrag = { x, y -> onDrag?.invoke(x, y) }
        // Gestures are attached to the whole inflated view, so the overlay area also takes long
        // presses, double taps and drags.
        gestureHelper.attach(view)

        // Only the session presenter is attached here; the meeting presenter waits for onResume,
        // so its attach happens before any connect.
        sessionPlayerPresenter.attachView(this)
    }

    override fun onResume() {
        // Attached before the session check, whose connect launches the jobs an attach cancels.
        if (!playerAttached) {
            playerAttached = true
            presenter.attachView(this)
        }
        // A session that ended while paused closes the window.
        sessionPlayerPresenter.checkCurrentSessionState()
        // Media resumes on every resume, paired with pauseMeetingMedia in onPause.
        presenter.resumeMeetingMedia()
    }

    override fun onPause(finishing: Boolean) {
        presenter.pauseMeetingMedia()
        // A pause that is not finishing keeps the presenter attached, so the next resume skips
        // attachView; only a finishing pause detaches it.
        if (finishing && playerAttached) {
            playerAttached = false
            presenter.detachView()
        }
    }

    override fun onDestroy() {
        // Releases the controls first, then the meeting presenter if it is still attached, then
        // the session presenter, and finally hides the video.
        super<WindowContent>.onDestroy()
        controlsManager.destroy()
        if (playerAttached) {
            playerAttached = false
            presenter.detachView()
        }
        sessionPlayerPresenter.detachView()
        playerView.hideVideo()
    }

    override fun onExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun onCloseSelf() {
        presenter.leave()
        sessionPlayerPresenter.clearLiveSession()
        onClose?.invoke()
    }

    // SessionPlayerPresenter.View

    override fun onCurrentSessionState(sessionInfo: LiveStreamInfo.VirtualSession?, isLive: Boolean) {
        val stream = sessionInfo.getStream()
        // A missing session, a session that is not live or a stream that is not a ZoomStream
        // closes the window without connecting.
        if (!isLive || stream !is ZoomStream) {
            onClose?.invoke()
            return
        }
        onTitleUpdated?.invoke(sessionInfo?.session?.title())
        sessionPlayerPresenter.updatePlayerType(PlayerType.DETACHED)
        // Each session check that finds a live Zoom stream calls connect. Every resume runs such a
        // check, so connect is called again after each resume.
        presenter.connect(stream)
    }

    override fun onAnotherSessionLive() {
        /*nothing*/
    }

    override fun onCallInProgress(callee: Attendee) {
        /*nothing*/
    }

    override fun onCurrentSessionMadeLive() {
        /*nothing*/
    }

    // ZoomPlayerPresenter.View

    override fun onMeetingPasswordRequired(firstAttempt: Boolean) {
        progress.hide()
        // The same password controls are shown whatever the value of firstAttempt.
        controlsManager.toState(PlayerControlsState.MeetingPassword)
    }

    override fun onWaitingForMeeting(message: String, showSessionTime: Boolean) {
        progress.hide()
        textMain.text = message
        makeVisible(textMain)
        // The message stays visible until a meeting state update hides it again.
        controlsManager.toState(PlayerControlsState.MeetingAvailable)
    }

    /**
     * Connecting and disconnecting share the same spinner, hidden video and MeetingConnecting
     * controls.
     */
    override fun onConnectingTo(room: ZoomRoom) {
        progress.show()
        playerView.hideVideo()
        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    override fun onMeetingEvent(event: ZoomMeetingEvent) {
        // Leave asks first: the fullscreen player gets the request unresolved and asks there.
        if (event is ZoomMeetingEvent.LeaveRequested) enterFullscreen() else presenter.resolveEvent()
    }

    override fun onError(error: ZoomHelperError) {
        // The floating window has no room for dialogs: the error goes to the fullscreen player.
        enterFullscreen()
    }

    override fun onDisconnectingFrom(room: ZoomRoom) {
        progress.show()
        playerView.hideVideo()
        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    override fun onDisconnectedFromMeeting() {
        progress.hide()
        playerView.hideVideo()
        // Once disconnected, the window closes itself through onCloseSelf, which also leaves and
        // clears the live session.
        onCloseSelf()
    }

    override fun onMeetingStateUpdated(room: ZoomRoom, state: ZoomMeetingState.InMeeting) {
        progress.hide()
        makeGone(textMain)
        // The shared screen is shown when someone shares, else the active speaker.
        state.sharingUserId?.let { playerView.showSharedScreen(it) } ?: playerView.showActive()
        // The controls are rebuilt from every state update, so the audio, video, breakout, chat
        // and Q&A controls follow the latest meeting state.
        controlsManager.toState(
                PlayerControlsState.InZoomMeeting(
                        audioState = state.audioState,
                        videoState = state.videoState,
                        breakoutState = room.breakout().state,
                        chatEnabled = state.chatEnabled,
                        qaEnabled = state.qaEnabled
                )
        )
    }

    override fun onMeetingAuthRequired(zoomMeetingUrl: String?) {
        // Authentication is handled by the fullscreen player, so the window only switches to it.
        enterFullscreen()
    }

    override fun onZoomInitialized() {
        // Initialization only toggles the spinner; the controls keep their current state.
        progress.hide()
    }

    override fun onZoomInitialization() {
        progress.show()
    }

    private fun onLongPress(): Boolean {
        // Returning true marks the long press as consumed.
        enterFullscreen()
        return true
    }

    private fun onDoubleTap(): Boolean {
        // Requests the opposite of the last expansion state reported through onExpanded.
        onExpand?.invoke(!expanded)
        return true
    }

    private fun enterFullscreen() {
        // Unlike the web player, no stream or session id is passed to the fullscreen fragment.
        val fragment = ContentSwitcherCompat.asFragment(StreamPlayerParams(false), ZoomFullscreenPlayerFragment::class.java)
        val intent = FullscreenOrientationControlActivity.intent(context, context.getString(R.string.builder_app_id), eventId, fragment).apply {
            // SINGLE_TOP with CLEAR_TOP reuses an existing fullscreen activity instead of stacking
            // another copy; NEW_TASK allows starting it from a context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        onFullscreen?.invoke(intent)
    }
}
