/*
 * Plays a session's meeting inside the session screen, joining when the user asks or when the
 * access presenter auto-joins. The stream, session and schedule ids come from the fragment's
 * arguments and go to the session and access presenters. The meeting presenter is attached once
 * per start, guarded by playerAttached. When the session presenter reports the session live the
 * meeting presenter connects, and onCurrentSessionMadeLive also joins. On stop the session moves
 * to a floating window unless the user has just gone to fullscreen or to the permission prompt;
 * isLive gates detaching and drops whenever the live session is cleared.
 */
package com.brivivel.android.app.fragments.schedule.stream

import app.ui.navigation.options.buildActivityTransition
import android.view.View
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.features.items.ZoomStream
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenter
import com.brivivel.android.app.mvp.schedule.stream.ZoomPlayerPresenter
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.IntentUtils
import com.brivivel.android.app.utils.TimeUtils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.permissions.ExplainPermissionsFragment
import com.brivivel.android.app.utils.permissions.MeetingPermissionsHelper
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.brivivel.zoom.MeetingBreakoutState
import com.brivivel.zoom.ZoomHelperError
import com.brivivel.zoom.ZoomMeetingEvent
import com.brivivel.zoom.ZoomMeetingState
import com.brivivel.zoom.ZoomRoom
import com.brivivel.zoom.breakout
import com.brivivel.zoom.view.ZoomMainVideoView
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.threeten.bp.ZoneId

private fun makeGone(vararg views: View) {
    views.forEach {
        it.visibility = View.GONE
    }
}

private fun makeVisible(vararg views: View) {
    views.forEach {
        it.visibility = View.VISIBLE
    }
}

/**
 * Also implements DetachManager, so the host can ask through requestDetach whether a running
 * meeting should move to a floating window.
 */
class ZoomInlinePlayerFragment : BaseAppFragmentKt(),
    AppStageInjectable,
    DetachManager,
    SessionPlayerPresenter.View,
    ZoomPlayerPresenter.View,
    FloatingWindowPresenter.View {

    override fun getLayoutResource(): Int = R.layout.fragment_zoom_player_inline

    @Inject lateinit var sessionPlayerPresenter: SessionPlayerPresenter
    @Inject lateinit var floatingWindowPresenter: FloatingWindowPresenter
    @Inject lateinit var sessionAccessPresenter: VirtualSessionAccessPresenter
    @Inject lateinit var presenter: ZoomPlayerPresenter

    private val playerView by bindView<ZoomMainVideoView>(R.id.zoom_player)
    private val playerOverlayLayout by bindView<ConstraintLayout>(R.id.zoom_player_overlay_layout)
    private val progress by bindView<MaterialProgressView>(R.id.progress)
    private val textMain by bindView<TextView>(R.id.zoom_meeting_text_main)
    private val textSecondary by bindView<TextView>(R.id.zoom_meeting_text_secondary)

    private lateinit var controlsManager: PlayerControlsManager

    /**
     * Read from the arguments in onViewCreated. Every later connect(stream) relies on it, so no
     * presenter callback may arrive before the view exists.
     */
    private lateinit var stream: ZoomStream

    // A session for which we're currently playing/joining
    private var sessionInfo: LiveStreamInfo.VirtualSession? = null
    /**
     * Set by onCurrentSessionState and onCurrentSessionMadeLive, and cleared only by
     * clearLiveSession. requestDetach refuses to detach while it is false.
     */
    private var isLive: Boolean = false

    private val detachPermissionHelper = DetachPermissionHelper()
    private val meetingPermissionsHelper = MeetingPermissionsHelper()

    /**
     * Built in onViewCreated and attached to the access presenter in onStart, so onStart has to
     * follow view creation.
     */
    private lateinit var sessionAccessHelper: VirtualSessionAccessHelper

    /**
     * Guards attachZoomPlayer and detachZoomPlayer, so the meeting presenter is attached or
     * detached at most once per start–stop cycle.
     */
    private var playerAttached = AtomicBoolean()

    // Whether the floating window is shown when the fragment stops
    private var showDetachedOnStop = AtomicBoolean(true)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertions throw when the arguments lack a session or schedule id, and the
        // cast throws when the stream is not a ZoomStream.
        stream = InlineStreamHelper.getStream<ZoomStream>(arguments) as ZoomStream
        val sessionId = InlineStreamHelper.getSessionId(arguments)!!
        val scheduleId = InlineStreamHelper.getScheduleId(arguments)!!

        playerView.run {
            resizeMode = 1
            // Fixes the player frame to 16:9, about 1.78 wide per unit of height.
            aspectRatio = 16f / 9
        }

        // Hide/show controls
        view.setOnClickListener {
            controlsManager.toggleControls()
        }

        controlsManager = InlineControlsManagerImpl(playerOverlayLayout).apply {
            onLeaveRequested = { doJoin(false) }
            onPasswordEntered = presenter::setMeetingPassword

            leaveButton.setOnClickListener { presenter.requestLeave() }
            fullscreenButton.setOnClickListener { enterFullscreen() }

            roomToggle.setOnClickListener {
                if (roomToggle.isChecked) {
                    presenter.joinBreakout()
                } else {
                    presenter.leaveBreakout()
                }
            }

            toolbar.setOnMenuItemClickListener { onMeetingControlClick(it) }
        }

        // A join from the access panel goes through doJoin, and cancelling calls cancelAutoJoin on
        // the access presenter.
        sessionAccessHelper = VirtualSessionAccessHelper(view).apply {
            onJoin = { doJoin(it) }
            onCancelJoin = sessionAccessPresenter::cancelAutoJoin
        }

        // Both presenters receive the ids before restoreState runs, so the restored access state
        // applies to this session.
        sessionPlayerPresenter.setSession(scheduleId, sessionId)
        sessionAccessPresenter.setSession(scheduleId, sessionId)
        savedInstanceState?.let {
            sessionAccessPresenter.restoreState(it)
        }

        meetingPermissionsHelper.run {
            onCameraGranted = { presenter.setVideo(true) }
            onMicrophoneGranted = { presenter.setMicrophone(true) }
            onExplainPermissions = { openPermissionPrompt(it) }
        }
    }

    /**
     * Cancels any pending auto-join first, so it cannot also fire after the explicit request to
     * make this session live.
     */
    private fun doJoin(isAutoJoin: Boolean) {
        sessionAccessPresenter.cancelAutoJoin()
        sessionPlayerPresenter.tryCurrentSessionLive()
    }

    /**
     * The inline player chooses between shared screen and active speaker on each state update. The
     * controls state omits canJoinInBreakout and landscape, so the constructor's defaults apply to
     * them.
     */
    override fun onMeetingStateUpdated(room: ZoomRoom, state: ZoomMeetingState.InMeeting) {
        progress.hide()
        makeGone(textMain, textSecondary)
        state.sharingUserId?.let { playerView.showSharedScreen(it) } ?: playerView.showActive()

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

    /**
     * The flag is cleared and video hidden before switching, so this fragment's stop neither shows
     * a floating window nor keeps rendering. Failures in building the params or switching are only
     * logged.
     */
    private fun enterFullscreen() {
        runCatching {
            showDetachedOnStop.set(false)
            playerView.hideVideo()
            SwitcherParams.create(ContentTypes.ZOOM_MEETING, StreamPlayerParams(false))
        }.onFailure { Timber.e(it, "Failed to get switcher params") }.getOrNull()?.let { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { Timber.e(it, "Failed to switch to [$params]") }
        }
    }

    /**
     * Verifies permission explain screen result, if coming from there
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val handled = meetingPermissionsHelper.verifyExplainResult(requestCode, resultCode, data)
        if (!handled) super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Display prompt to request additional permissions
     */
    private fun openPermissionPrompt(params: PermissionsParams) {
        // Clears the flag first so that leaving for the prompt does not trigger a floating window
        // on stop. Failures are only logged.
        runCatching {
            showDetachedOnStop.set(false)
            SwitcherParams.create(ContentTypes.EXPLAIN_PERMISSIONS, params, buildActivityTransition().build(), ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT)
        }.onFailure { Timber.e(it, "Failed to get switcher params") }.getOrNull()?.let { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { Timber.e(it, "Failed to switch to [$params]") }
        }
    }

    /**
     * ENTERING and LEAVING show their transition text with the room name. Every other state hides
     * it.
     */
    private fun onTransition(room: ZoomRoom) {
        when (room.breakout().state) {
            MeetingBreakoutState.ENTERING -> showBreakoutTransition(R.string.zoom_meeting_breakout_in_message, room)
            MeetingBreakoutState.LEAVING -> showBreakoutTransition(R.string.zoom_meeting_breakout_out_message, room)
            else -> hideBreakoutTransition()
        }
    }

    private fun showBreakoutTransition(@StringRes message: Int, room: ZoomRoom) {
        textMain.setText(message)
        textSecondary.run {
            text = room.breakout().name
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_room, 0, 0, 0)
        }
        makeVisible(textMain, textSecondary)
    }

    private fun hideBreakoutTransition() {
        makeGone(textMain, textSecondary)
    }

    /**
     * Pins the controls visible first. The toggle items request the opposite of the item's checked
     * state, for example an unchecked camera asks to start video. The result is true for the five
     * meeting items and false otherwise.
     */
    private fun onMeetingControlClick(item: MenuItem): Boolean {
        controlsManager.switchAppearance(ControlsAppearance.SHOWN)

        return when (item.itemId) {
            R.id.zoom_meeting_control_qa -> {
                presenter.openQA()

                true
            }

            R.id.zoom_meeting_control_chat -> {
                presenter.openChat()

                true
            }

            R.id.zoom_meeting_control_camera -> {
                presenter.setVideo(item.isChecked.not())

                true
            }

            R.id.zoom_meeting_control_microphone -> {
                presenter.setMicrophone(item.isChecked.not())

                true
            }

            R.id.zoom_meeting_control_speakers -> {
                presenter.setSpeakers(item.isChecked.not())

                true
            }

            else -> false
        }
    }

    /**
     * compareAndSet flips false to true only once, so a repeated start does nothing. Progress and
     * the overlay are made visible before the presenter attaches and starts delivering callbacks.
     */
    private fun attachZoomPlayer() {
        if (playerAttached.compareAndSet(false, true)) {
            with(progress) { show() }
            with(playerOverlayLayout) { makeVisible(this) }
            presenter.attachView(this)
        }
    }

    /**
     * Runs only if a player was attached. The presenter detaches before the video is hidden, so no
     * update can restart rendering afterwards.
     */
    private fun detachZoomPlayer() {
        if (playerAttached.compareAndSet(true, false)) {
            presenter.detachView()
            playerView.hideVideo()
        }
    }

    /**
     * Asks before taking over instead of closing. Confirming hides this session's floating window
     * and forces this session live; Cancel leaves the other session running.
     */
    override fun onAnotherSessionLive() {
        val context = requireContext()
        MaterialDialog.Builder(context).apply {
            title(R.string.zoom_dialog_session_participation_title)
            content(R.string.zoom_dialog_session_participation_message)
            negativeText(android.R.string.cancel)
            positiveText(R.string.leave_session)
            positiveColor(ContextCompat.getColor(context, R.color.salmon))
            onPositive { _, _ ->
                sessionInfo?.let {
                    floatingWindowPresenter.hide(it)
                }
                sessionPlayerPresenter.forceCurrentSessionLive()
            }
        }.show()
    }

    override fun onConnectingTo(room: ZoomRoom) {
        progress.show()
        onTransition(room)
        playerView.hideVideo()
        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    /**
     * The callee's name goes into the message. Confirming forces this session live, and the dialog
     * cannot be dismissed without a choice.
     */
    override fun onCallInProgress(callee: Attendee) {
        val context = requireContext()
        MaterialDialog.Builder(context).apply {
            title(R.string.end_ongoing_call)
            content(getString(R.string.end_ongoing_call_message, callee.safeName))
            positiveText(R.string.end_call)
            positiveColor(ContextCompat.getColor(context, R.color.salmon))
            onPositive { _, _ -> sessionPlayerPresenter.forceCurrentSessionLive() }
            negativeText(android.R.string.cancel)
            cancelable(false)
        }.show()
    }

    /**
     * Connects and then joins, whereas onCurrentSessionState only connects when a session is
     * already live.
     */
    override fun onCurrentSessionMadeLive() {
        isLive = true
        presenter.run {
            connect(stream)
            join()
        }
    }

    /**
     * A live session's floating copy is hidden first, since the inline player takes it over, and
     * the player type is recorded as INLINE. A session that is not live only refreshes the access
     * state instead of connecting.
     */
    override fun onCurrentSessionState(
        sessionInfo: LiveStreamInfo.VirtualSession?,
        isLive: Boolean
    ) {
        if (sessionInfo != null && isLive) {
            floatingWindowPresenter.hide(sessionInfo)
        }

        this.sessionInfo = sessionInfo
        this.isLive = isLive
        sessionPlayerPresenter.updatePlayerType(PlayerType.INLINE)

        if (isLive) presenter.connect(stream) else sessionAccessPresenter.checkStreamState()
    }

    /**
     * Must run before super.onDestroyView, because the manager holds this layout's views.
     */
    override fun onDestroyView() {
        controlsManager.destroy()

        super.onDestroyView()
    }

    /**
     * After disconnecting, the access state is refreshed and any pending auto-join is cancelled.
     */
    override fun onDisconnectedFromMeeting() {
        progress.hide()
        makeGone(textMain, textSecondary)
        playerView.hideVideo()
        controlsManager.toState(PlayerControlsState.MeetingAvailable)
        sessionAccessPresenter.run {
            checkStreamState()
            cancelAutoJoin()
        }
    }

    override fun onDisconnectingFrom(room: ZoomRoom) {
        progress.show()
        onTransition(room)
        controlsManager.toState(PlayerControlsState.MeetingConnecting)
        playerView.hideVideo()
    }

    /**
     * The error is resolved first in every case. Every dialog's negative button clears the live
     * session and isLive without leaving or closing. MeetingTimeout and FreeMeetingEnded add Try
     * again, which asks the session presenter to make the session live again.
     */
    override fun onError(error: ZoomHelperError) {
        presenter.resolveError()

        when (error) {
            // A missing token skips the dialog. The live session is cleared and the failed state
            // offers the Join again.
            ZoomHelperError.SdkJWTTokenUnavailable -> onZoomInitializationFailed()

            else -> {
                val context = requireContext()
                MaterialDialog.Builder(context).apply {
                    when (error) {
                        ZoomHelperError.MeetingTimeout, ZoomHelperError.FreeMeetingEnded -> {
                            title(R.string.zoom_dialog_timeout_title)
                            content(R.string.zoom_dialog_timeout_message)
                            negativeText(android.R.string.cancel)
                            positiveText(R.string.try_again)
                            onPositive { _, _ -> sessionPlayerPresenter.tryCurrentSessionLive() }
                        }

                        ZoomHelperError.MeetingUserBanned -> {
                            configureDialog(R.string.zoom_dialog_rejoin_title, R.string.zoom_dialog_rejoin_message)
                        }

                        ZoomHelperError.MeetingLoginError -> {
                            configureDialog(R.string.zoom_dialog_login_error_title, R.string.zoom_dialog_login_error_message)
                        }

                        ZoomHelperError.MeetingUnavailable -> {
                            configureDialog(R.string.zoom_dialog_session_unavailable_title, R.string.zoom_dialog_session_unavailable_message)
                        }

                        ZoomHelperError.MeetingFull -> {
                            configureDialog(R.string.zoom_dialog_session_full_title, R.string.zoom_dialog_session_full_message)
                        }

                        ZoomHelperError.MeetingEndedByHost -> {
                            configureDialog(R.string.zoom_dialog_session_ended_title, R.string.zoom_dialog_session_ended_message)
                        }

                        else -> {
                            configureDialog(R.string.something_went_wrong, R.string.zoom_dialog_general_error)
                        }
                    }

                    onNegative { _, _ -> clearLiveSession() }
                    cancelable(false)
                }.show()
            }
        }
    }

    // Sets title, content and negative button text of a dialog
    private fun MaterialDialog.Builder.configureDialog(
        @StringRes titleRes: Int,
        @StringRes contentRes: Int,
        @StringRes negativeRes: Int = R.string.close
    ) {
        this.title(titleRes)
        this.content(contentRes)
        this.negativeText(negativeRes)
    }

    /**
     * The controls switch to InitializationFailed and isLive drops, so requestDetach refuses while
     * the failure is shown. connect(stream) is then called again and the access state refreshed.
     */
    private fun onZoomInitializationFailed() {
        progress.hide()
        makeGone(textMain, textSecondary)
        controlsManager.toState(PlayerControlsState.InitializationFailed)
        clearLiveSession()
        presenter.connect(stream)
        // The state's pre-session panel offers the session's Join, which starts the SDK again.
        sessionAccessPresenter.run {
            checkStreamState()
            cancelAutoJoin()
        }
    }

    /**
     * Keeps the presenter and isLive in step. This is the only place in this file that clears the
     * presenter's live session.
     */
    private fun clearLiveSession() {
        sessionPlayerPresenter.clearLiveSession()
        isLive = false
    }

    /**
     * The error is resolved and the live session cleared before the dialog appears, so Cancel
     * leaves the player idle. Sign in opens the URL only when one is given and closes nothing.
     */
    override fun onMeetingAuthRequired(zoomMeetingUrl: String?) {
        presenter.resolveError()
        clearLiveSession()

        val context = requireContext()
        MaterialDialog.Builder(context).apply {
            title(R.string.zoom_dialog_authorization_required_title)
            content(R.string.zoom_dialog_authorization_required_message)
            positiveText(R.string.sign_in_to_zoom)
            negativeText(android.R.string.cancel)
            onPositive { _, _ ->
                zoomMeetingUrl?.let { IntentUtils.openBrowser(this@ZoomInlinePlayerFragment.requireContext(), it) }
            }
            cancelable(false)
        }.show()
    }

    /**
     * The event is marked resolved first. Only the two ask prompts call show() on the builder.
     * MeetingFinished shows no dialog here: it refreshes the access state and clears the live
     * session. Permission and leave requests are passed on, and other events are ignored.
     */
    override fun onMeetingEvent(event: ZoomMeetingEvent) {
        val context = requireContext()
        MaterialDialog.Builder(context).apply {
            presenter.resolveEvent()
            when (event) {
                ZoomMeetingEvent.EnableMicrophoneAsked -> {
                    configureDialog(R.string.zoom_dialog_ask_unmute_title, R.string.zoom_dialog_ask_unmute_message, R.string.later)
                    neutralColor(ContextCompat.getColor(context, R.color.salmon))
                    positiveText(R.string.unmute)
                    onPositive { _, _ -> presenter.setMicrophone(true) }
                    show()
                }

                ZoomMeetingEvent.EnableCameraAsked -> {
                    configureDialog(R.string.zoom_dialog_ask_video_title, R.string.zoom_dialog_ask_video_message, R.string.later)
                    neutralColor(ContextCompat.getColor(context, R.color.salmon))
                    positiveText(R.string.start_video)
                    onPositive { _, _ -> presenter.setVideo(true) }
                    show()
                }

                ZoomMeetingEvent.MeetingFinished -> {
                    sessionAccessPresenter.checkStreamState()
                    clearLiveSession()
                }

                is ZoomMeetingEvent.UserPermissionRequested -> meetingPermissionsHelper.requestPermission(context, event.systemPermissionName)

                is ZoomMeetingEvent.LeaveRequested -> onLeave()
                else -> {}
            }
        }
    }

    /**
     * Non-cancelable confirmation. Only Leave runs performLeave, and Cancel dismisses without a
     * callback.
     */
    private fun onLeave() {
        val context = requireContext()
        MaterialDialog.Builder(context).apply {
            title(R.string.zoom_dialog_leave_session_title)
            content(R.string.zoom_dialog_leave_session_message)
            positiveText(R.string.leave)
            positiveColor(ContextCompat.getColor(context, R.color.salmon))
            negativeText(android.R.string.cancel)
            onPositive { _, _ -> performLeave() }
            cancelable(false)
        }.show()
    }

    /**
     * Leaves the meeting and then clears the live session, so Back no longer offers to detach it.
     */
    private fun performLeave() {
        presenter.leave()
        clearLiveSession()
    }

    /**
     * The first request shows the password field in the controls. A later request means the
     * previous password was refused, so the field returns only after the dialog is dismissed.
     */
    override fun onMeetingPasswordRequired(firstAttempt: Boolean) {
        progress.hide()
        makeGone(textMain, textSecondary)

        if (firstAttempt) {
            // Show controls
            controlsManager.toState(PlayerControlsState.MeetingPassword)
        } else {
            // Show dialog
            val context = requireContext()
            MaterialDialog.Builder(context).apply {
                title(R.string.zoom_dialog_incorrect_password_title)
                content(R.string.zoom_dialog_incorrect_password_message)
                negativeText(R.string.close)
                dismissListener { controlsManager.toState(PlayerControlsState.MeetingPassword) }
                cancelable(false)
            }.show()
        }
    }

    /**
     * Clears any room icon left from a breakout transition. The start time line appears only when
     * showSessionTime is set and a session is known.
     */
    override fun onWaitingForMeeting(message: String, showSessionTime: Boolean) {
        progress.hide()
        textMain.run {
            setText(message)
            visibility = View.VISIBLE
        }
        textSecondary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        val waitTimeMessage = sessionInfo
            ?.takeIf { showSessionTime }
            ?.let { getWaitSessionMessage(it) }

        if (waitTimeMessage == null) {
            textSecondary.visibility = View.GONE
        } else {
            textSecondary.run {
                text = waitTimeMessage
                visibility = View.VISIBLE
            }
        }
        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    private fun getWaitSessionMessage(session: LiveStreamInfo.VirtualSession): CharSequence {
        // The session start is taken relative to the device's default time zone and then formatted
        // as a local time.
        val startTimeUtcTimestamp = session.session.startTimeRelativeTo(ZoneId.systemDefault())

        return getString(
            R.string.zoom_meeting_wait_for_host_description,
            TimeUtils.formatLocalTime(context, startTimeUtcTimestamp)
        )
    }

    override fun onZoomInitialization() {
        progress.show()
        makeGone(textMain, textSecondary)
        controlsManager.toState(PlayerControlsState.NotInitialized)
    }

    /**
     * Once ready, the session state is requested. The answer arrives in onCurrentSessionState,
     * which connects only if the session is live.
     */
    override fun onZoomInitialized() {
        progress.hide()
        makeGone(textMain, textSecondary)
        controlsManager.toState(PlayerControlsState.MeetingAvailable)
        sessionPlayerPresenter.checkCurrentSessionState()
    }

    /**
     * The access helper, floating and session presenters attach first. The detach helper is then
     * bound with a leave callback, and the meeting presenter attaches last through
     * attachZoomPlayer.
     */
    override fun onStart() {
        super.onStart()

        sessionAccessPresenter.attachView(sessionAccessHelper)
        floatingWindowPresenter.attachView(this)
        sessionPlayerPresenter.attachView(this)

        detachPermissionHelper.run {
            onLeave = { performLeave() }
            attach(this@ZoomInlinePlayerFragment, floatingWindowPresenter)
        }

        attachZoomPlayer()
    }

    override fun onStop() {
        detachPermissionHelper.run {
            // Dropping onLeave before detaching means the helper keeps no callback into this
            // stopped fragment.
            onLeave = null
            detach()
        }

        detachZoomPlayer()

        // In case we're switching to other content, do not show floating window
        if (showDetachedOnStop.compareAndSet(false, true).not()) {
            sessionInfo?.let { floatingWindowPresenter.show(it) }
        }
        floatingWindowPresenter.detachView()
        sessionPlayerPresenter.detachView()
        sessionAccessPresenter.detachView()

        super.onStop()
    }

    /**
     * Only a live session can detach. When isLive is false this returns false without consulting
     * the helper.
     */
    override fun requestDetach(onDetach: () -> Unit): Boolean = isLive && detachPermissionHelper.requestDetach(onDetach)

    override fun onPause() {
        // Prepared before the video pauses, so the floating-window presenter is ready before
        // onStop may call show.
        floatingWindowPresenter.prepareForShowing()
        playerView.onPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the access presenter's state is saved. The meeting itself is re-established through
        // the presenters after recreation.
        sessionAccessPresenter.saveState(outState)
    }
}
