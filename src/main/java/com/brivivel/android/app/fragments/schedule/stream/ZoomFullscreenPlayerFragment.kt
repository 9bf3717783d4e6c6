/*
 * Runs a meeting in a full-screen fragment driven by four presenters. The session presenter
 * decides whether the current session is live, and the player presenter connects to the meeting
 * and reports its state. The mode presenter switches between gallery, speaker and slides layouts,
 * and the floating-window presenter shows a detached player when the screen stops. Presenters
 * attach in onStart and detach in onStop, and video views pause and resume with the fragment.
 * Meeting updates become PlayerControlsState values for the controls manager, errors and meeting
 * events become dialogs, and showDetachedOnStop decides whether leaving hands the session to the
 * floating window.
 */
package com.brivivel.android.app.fragments.schedule.stream

import app.ui.navigation.options.buildActivityTransition
import android.view.View
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.adapters.zoom.ZoomUserAdapter
import com.brivivel.android.app.adapters.zoom.ZoomUsersDiffEvaluator
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.data.reductor.meta.getStream
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.features.items.ZoomStream
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.ZoomPlayerPresenter
import com.brivivel.android.app.mvp.schedule.stream.ZoomViewModePresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.IntentUtils
import com.brivivel.android.app.utils.TimeUtils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.permissions.ExplainPermissionsFragment
import com.brivivel.android.app.utils.permissions.MeetingPermissionsHelper
import com.brivivel.android.app.widget.SwitchView
import com.brivivel.android.app.widget.decorators.BetweenGridItemsDecoration
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.brivivel.zoom.MeetingBreakoutState
import com.brivivel.zoom.ZoomHelperError
import com.brivivel.zoom.ZoomMeetingEvent
import com.brivivel.zoom.ZoomMeetingState
import com.brivivel.zoom.ZoomRoom
import com.brivivel.zoom.breakout
import com.brivivel.zoom.isInRoom
import com.brivivel.zoom.view.ZoomMainVideoView
import com.brivivel.zoom.view.ZoomUserView
import org.threeten.bp.ZoneId
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Top-level private helpers are visible only in this file, so the same-named pair in the inline
 * fragment's file does not clash with them.
 */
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
 * Acts as the View for all four presenters, so every presenter callback lands on this one fragment
 * and reads the same views and controls manager.
 */
class ZoomFullscreenPlayerFragment : BaseAppFragmentKt(),
        ParametrizedFragment<ContentParams>,
        AppStageInjectable,
        SessionPlayerPresenter.View,
        FloatingWindowPresenter.View,
        ZoomPlayerPresenter.View,
        ZoomViewModePresenter.View {

    /**
     * lateinit and filled by injectMembers. Any use before injection throws
     * UninitializedPropertyAccessException, and onStart uses all four.
     */
    @Inject lateinit var presenter: ZoomPlayerPresenter
    @Inject lateinit var sessionPlayerPresenter: SessionPlayerPresenter
    @Inject lateinit var floatingWindowPresenter: FloatingWindowPresenter
    @Inject lateinit var modePresenter: ZoomViewModePresenter

    private val playerView: ZoomMainVideoView by bindView(R.id.zoom_player)

    private val playerOverlayLayout: ConstraintLayout by bindView(R.id.zoom_player_overlay_layout)

    private val myView: ZoomUserView by bindView(R.id.zoom_meeting_my_user)
    private val speakerView: ZoomUserView by bindView(R.id.zoom_meeting_speaker)

    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    private val progress: MaterialProgressView by bindView(R.id.progress)
    private val textMain: TextView by bindView(R.id.zoom_meeting_text_main)
    private val textSecondary: TextView by bindView(R.id.zoom_meeting_text_secondary)

    private val textBreakoutRoom: TextView by bindView(R.id.zoom_meeting_room_title)

    private val switchView : SwitchView by bindView(R.id.zoom_meeting_switch_view)

    /**
     * Its grant and explain callbacks are wired in onViewCreated. Permission requests reach it
     * from onMeetingEvent, and results reach it from onActivityResult.
     */
    private val meetingPermissionsHelper = MeetingPermissionsHelper()

    private val usersAdapter = ZoomUserAdapter()

    /**
     * Assigned in onViewCreated. The click listeners, the presenter callbacks and onDestroyView
     * all dereference it, so none of them may run before the view is created.
     */
    private lateinit var controlsManager: PlayerControlsManager

    /**
     * Last session reported by onCurrentSessionState. While it is null, onStop shows no floating
     * window, onSessionLive closes the screen, and the waiting text has no start time.
     */
    private var sessionInfo: LiveStreamInfo.VirtualSession? = null

    override fun getLayoutResource(): Int = R.layout.fragment_zoom_player_fullscreen

    override fun startInFullscreenMode(): Boolean = true

    /**
     * Whether the floating player window is shown when the fragment stops.
     */
    private var showDetachedOnStop = AtomicBoolean(true)

    /*
    Fragment Lifecycle
     */

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * Lets content draw under the transparent navigation bar and keeps the screen awake for the
     * meeting. onDestroyView clears the keep-screen-on flag again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let { activity ->
            // Making navigation bar transparent
            activity.window.navigationBarColor = Color.TRANSPARENT

            val decorView = activity.window.decorView
            var systemUiVisibility = decorView.systemUiVisibility

            // The decor's flags are replaced outright by these three layout flags, which let
            // content extend behind the status and navigation bars while the insets stay stable.
            // onShowControls later adds or removes the hiding flags on top of them.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            decorView.systemUiVisibility = systemUiVisibility

            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reset before anything else so that a Back press or a leave during an earlier visit does
        // not suppress the floating window for this visit.
        showDetachedOnStop.set(true)
        floatingWindowPresenter.attachView(this)
        sessionPlayerPresenter.attachView(this)
        presenter.attachView(this)
        modePresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()

        playerView.onResume()
        myView.onResume()
        speakerView.onResume()
        recyclerView.onResume()

        // Re-binds any mode sheet already held by the fragment manager, such as one restored after
        // recreation, to this fragment's mode presenter so a pick still reaches selectMode.
        PlayerViewModeBottomSheet.find(fragmentManager!!)?.let { sheet ->
            sheet.onItemClick = modePresenter::selectMode
        }
    }

    override fun onPause() {
        // Called before the video views pause, so the floating-window presenter is prepared by the
        // time onStop may call show.
        floatingWindowPresenter.prepareForShowing()

        playerView.onPause()
        myView.onPause()
        speakerView.onPause()
        recyclerView.onPause()

        super.onPause()
    }

    /**
     * The mode and player presenters detach and video stops first. The floating window is shown
     * next, while the floating presenter is still attached, and only after that do the floating
     * and session presenters detach.
     */
    override fun onStop() {
        modePresenter.detachView()
        presenter.detachView()

        stopRenderingVideo()

        // Skipped during configuration changes, so a rotation does not spawn a floating player.
        // Also skipped when Back with detachOnClose false or a leave has cleared the flag.
        if (showDetachedOnStop.get() && !baseActivity.isChangingConfigurations) {
            sessionInfo?.let {
                floatingWindowPresenter.show(it)
            }
        }
        floatingWindowPresenter.detachView()
        sessionPlayerPresenter.detachView()

        super.onStop()
    }

    override fun onDestroyView() {
        // Must run before super.onDestroyView, because the manager holds views from this layout.
        controlsManager.destroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    /**
     * Stops video and takes detachOnClose from the StreamPlayerParams stored under
     * "content_params". That value decides whether the stop that follows shows the floating
     * window. Missing arguments or missing parameters throw IllegalStateException through error(),
     * and params of another ContentParams type throw ClassCastException.
     */
    override fun onBackPressed(): Boolean {
        stopRenderingVideo()

        arguments?.let { arguments ->
            val params = (arguments.getParcelable<ContentParams>("content_params")
                    ?: error("Parameters not found")) as StreamPlayerParams

            showDetachedOnStop.set(params.detachOnClose)
        } ?: error("Fragment arguments is empty")

        return super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        modePresenter.saveMode(outState)
    }

    /**
     * Restores the saved view mode and makes taps toggle the controls. It builds the fullscreen
     * controls manager and the participant grid, and routes permission grants to the player
     * presenter.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            modePresenter.restoreMode(savedInstanceState)
        }

        view.setOnClickListener {
            controlsManager.toggleControls()
        }

        // Returns false so the list still receives the touch and can scroll. Only ACTION_UP
        // toggles the controls, so a drag toggles them once when the finger lifts.
        recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> controlsManager.toggleControls()
            }

            return@setOnTouchListener false
        }

        // onShowControls gets a flag for whether the controls are showing and shows or hides the
        // system bars to match.
        controlsManager = FullscreenControlsManagerImpl(playerOverlayLayout, this::onShowControls).apply {
            // Detaching asks the session presenter to make the current session live, and a
            // password submitted in the overlay goes straight to the player presenter.
            onDetachCallback = sessionPlayerPresenter::tryCurrentSessionLive
            onPasswordSubmitted = presenter::setMeetingPassword

            leaveButton.setOnClickListener {
                presenter.requestLeave()
            }
            collapseButton.setOnClickListener {
                closeFragment()
            }
            // A ToggleButton flips its own checked state before its click listener runs, so
            // checked here means the user asked to join the breakout room.
            roomToggle.setOnClickListener {
                if (roomToggle.isChecked) {
                    presenter.joinBreakout()
                } else {
                    presenter.leaveBreakout()
                }
            }
            toolbar.setOnMenuItemClickListener {
                return@setOnMenuItemClickListener onMeetingControlClick(it)
            }
            modeSwitch.onSelectView = modePresenter::chooseMode
        }

        // Four columns in landscape and two in portrait. The count is chosen once, when the view
        // is created.
        val gridLayoutManager = GridLayoutManager(recyclerView.context, if (isLandscape()) 4 else 2)

        recyclerView.run {
            layoutManager = gridLayoutManager
            adapter = usersAdapter
            // 16 dp between tiles, converted to pixels for the current density.
            addItemDecoration(BetweenGridItemsDecoration(16.dpToPx(), true))
        }

        meetingPermissionsHelper.run {
            // A granted permission immediately switches the camera or microphone on through the
            // presenter, and the explain request opens the permission prompt.
            onCameraGranted = { this@ZoomFullscreenPlayerFragment.presenter.setVideo(true) }
            onMicrophoneGranted = { this@ZoomFullscreenPlayerFragment.presenter.setMicrophone(true) }
            onExplainPermissions = this@ZoomFullscreenPlayerFragment::openPermissionPrompt
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /*
        If it's our request then we are going to process it.
        Otherwise, we pass it to the super implementation.
        */
        if (!meetingPermissionsHelper.verifyExplainResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /*
    Handlers for the events from the presenters
     */

    /**
     * Opens the screen that explains the requested permissions.
     */
    private fun openPermissionPrompt(params: PermissionsParams) {
        runCatching {
            // Cleared before the switch, since leaving for the permissions screen stops this
            // fragment, and a floating player must not pop up over that prompt. It is restored
            // if opening the prompt fails.
            showDetachedOnStop.set(false)
            SwitcherParams.Producer.create(ContentTypes.EXPLAIN_PERMISSIONS, params, buildActivityTransition().build(), ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT)
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
            showDetachedOnStop.set(true)
        }.getOrNull()?.let { switcherParams ->
            runCatching {
                contentSwitcher().switchContent(switcherParams)
            }.onFailure {
                Timber.e(it, "Failed to switch to [$switcherParams]")
                showDetachedOnStop.set(true)
            }
        }
    }

    /**
     * A different live session takes over the player, so this screen simply closes.
     */
    override fun onAnotherSessionLive() {
        closeFragment()
    }

    /**
     * Stores the session before onSessionLive reads it, so both the floating window and the
     * waiting text use the latest value.
     */
    override fun onCurrentSessionState(sessionInfo: LiveStreamInfo.VirtualSession?, isLive: Boolean) {
        this.sessionInfo = sessionInfo
        onSessionLive(isLive)
    }

    override fun onCurrentSessionMadeLive() {
        onSessionLive(true)
    }

    /**
     * An ongoing call closes the meeting screen. Unlike the inline player, no choice is offered
     * here.
     */
    override fun onCallInProgress(callee: Attendee) {
        closeFragment()
    }

    /**
     * Only a live session whose stream is a ZoomStream is played. Its floating copy is hidden, the
     * player type is recorded as FULLSCREEN, and the presenter connects. Every other case closes
     * the fragment, including a null session and a non-meeting stream.
     */
    private fun onSessionLive(isLive: Boolean) {
        val stream = sessionInfo.getStream()

        if (isLive && stream is ZoomStream) {
            sessionInfo?.let(floatingWindowPresenter::hide)
            sessionPlayerPresenter.updatePlayerType(PlayerType.FULLSCREEN)
            presenter.connect(stream)
        } else {
            closeFragment()
        }
    }

    /**
     * When initialization finishes the current session state is requested. The answer returns
     * through onCurrentSessionState, which leads to connect.
     */
    override fun onZoomInitialized() {
        progress.hide()
        makeGone(textMain, textSecondary)

        controlsManager.toState(PlayerControlsState.MeetingAvailable)

        sessionPlayerPresenter.run {
            checkCurrentSessionState()
        }
    }

    override fun onZoomInitialization() {
        progress.show()
        makeGone(textMain, textSecondary)

        controlsManager.toState(PlayerControlsState.NotInitialized)
    }

    /**
     * A null id means there is no active speaker to render, so the speaker tile is hidden.
     */
    override fun onActiveUserUpdated(activeUserId: Long?) {
        if (activeUserId == null) {
            speakerView.hideUser()
        } else {
            speakerView.showUser(activeUserId)
        }
    }

    /**
     * Your own tile is labelled with the "you" string instead of the user's name.
     */
    override fun onMyUserUpdated(myUserId: Long?) {
        if (myUserId != null) {
            myView.showUser(myUserId, getString(R.string.you))
        } else {
            myView.hideUser()
        }
    }

    /**
     * With nobody sharing, the main view follows the active speaker. Otherwise it renders that
     * user's shared screen.
     */
    override fun onSharingUserUpdated(sharingUserId: Long?) {
        if (sharingUserId == null) {
            playerView.showActive()
        } else {
            playerView.showSharedScreen(sharingUserId)
        }
    }

    /**
     * Clears the room icon that a breakout transition may have left on the secondary line. The
     * start time is shown only when showSessionTime is set and a session is known; otherwise the
     * line is hidden.
     */
    override fun onWaitingForMeeting(message: String, showSessionTime: Boolean) {
        progress.hide()
        textMain.setText(message)
        textMain.visibility = View.VISIBLE

        textSecondary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        val description = sessionInfo
                ?.takeIf { showSessionTime }
                ?.let(this::getWaitSessionMessage)

        if (description == null) {
            textSecondary.visibility = View.GONE
        } else {
            textSecondary.text = description
            textSecondary.visibility = View.VISIBLE
        }

        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    /**
     * The error is resolved and the live session cleared before the dialog appears, so both happen
     * even when the user cancels. Sign in opens the meeting URL in a browser when there is one and
     * closes the fragment either way. Cancel only dismisses, and the fragment stays open.
     */
    override fun onMeetingAuthRequired(zoomMeetingUrl: String?) {
        presenter.resolveError()

        sessionPlayerPresenter.clearLiveSession()

        val context = this.context!!

        MaterialDialog.Builder(context).run {
            title(R.string.zoom_dialog_authorization_required_title)
            content(R.string.zoom_dialog_authorization_required_message)

            positiveText(R.string.sign_in_to_zoom)
            negativeText(android.R.string.cancel)

            onPositive { _, _ ->
                if (zoomMeetingUrl != null) {
                    IntentUtils.openBrowser(this@ZoomFullscreenPlayerFragment.requireContext(), zoomMeetingUrl)
                }
                closeFragment()
            }

            cancelable(false)
            build()
        }.show()
    }

    /**
     * Every error dialog is non-cancelable, and its negative button resolves the error, leaves the
     * meeting and closes the screen. MeetingTimeout and FreeMeetingEnded also offer Try again,
     * which resolves the error and asks the session presenter to make the session live again
     * without closing.
     */
    override fun onError(error: ZoomHelperError) {
        val context = this.context!!

        MaterialDialog.Builder(context).apply {
            val onDismiss = MaterialDialog.SingleButtonCallback { _, _ ->
                presenter.resolveError()
                leaveAndClose()
            }

            when (error) {
                ZoomHelperError.MeetingTimeout,
                ZoomHelperError.FreeMeetingEnded -> {
                    title(R.string.zoom_dialog_timeout_title)
                    content(R.string.zoom_dialog_timeout_message)

                    negativeText(android.R.string.cancel)
                    positiveText(R.string.try_again)
                    onPositive { _, _ ->
                        presenter.resolveError()
                        sessionPlayerPresenter.tryCurrentSessionLive()
                    }
                }
                ZoomHelperError.MeetingUserBanned -> {
                    title(R.string.zoom_dialog_rejoin_title)
                    content(R.string.zoom_dialog_rejoin_message)
                    negativeText(R.string.close)
                }
                ZoomHelperError.MeetingLoginError -> {
                    title(R.string.zoom_dialog_login_error_title)
                    content(R.string.zoom_dialog_login_error_message)
                    negativeText(R.string.close)
                }
                ZoomHelperError.MeetingUnavailable -> {
                    title(R.string.zoom_dialog_session_unavailable_title)
                    content(R.string.zoom_dialog_session_unavailable_message)
                    negativeText(R.string.close)
                }
                ZoomHelperError.MeetingFull -> {
                    title(R.string.zoom_dialog_session_full_title)
                    content(R.string.zoom_dialog_session_full_message)
                    negativeText(R.string.close)
                }
                ZoomHelperError.MeetingEndedByHost -> {
                    title(R.string.zoom_dialog_session_ended_title)
                    content(R.string.zoom_dialog_session_ended_message)
                    negativeText(R.string.close)
                }
                else -> {
                    title(R.string.something_went_wrong)
                    content(R.string.zoom_dialog_general_error)
                    negativeText(R.string.close)
                }
            }

            onNegative(onDismiss)
            cancelable(false)
        }.show()
    }

    /**
     * The event is marked resolved before it is handled. Unmute and camera requests show
     * cancelable prompts. MeetingFinished shows a locked dialog whose Close clears the live
     * session and closes the screen. Permission requests go to the permissions helper,
     * LeaveRequested opens the leave dialog, and other events are ignored.
     */
    override fun onMeetingEvent(event: ZoomMeetingEvent) {
        val context = this.context!!

        MaterialDialog.Builder(context).run {
            presenter.resolveEvent()

            when (event) {
                ZoomMeetingEvent.EnableMicrophoneAsked -> {
                    title(R.string.zoom_dialog_ask_unmute_title)
                    content(R.string.zoom_dialog_ask_unmute_message)
                    negativeText(R.string.later)
                    negativeColor(ContextCompat.getColor(context, R.color.salmon))
                    positiveText(R.string.unmute)
                    onPositive { _, _ -> presenter.setMicrophone(true) }.build().show()
                }
                ZoomMeetingEvent.EnableCameraAsked -> {
                    title(R.string.zoom_dialog_ask_video_title)
                    content(R.string.zoom_dialog_ask_video_message)
                    negativeText(R.string.later)
                    negativeColor(ContextCompat.getColor(context, R.color.salmon))
                    positiveText(R.string.start_video)

                    onPositive { _, _ -> presenter.setVideo(true) }.build().show()
                }
                ZoomMeetingEvent.MeetingFinished -> {
                    title(R.string.zoom_dialog_session_ended_title)
                    content(R.string.zoom_dialog_session_ended_message)

                    negativeText(R.string.close)

                    onNegative { _, _ ->
                        clearLiveAndClose()
                    }

                    cancelable(false)
                    build().show()
                }
                is ZoomMeetingEvent.UserPermissionRequested -> {
                    meetingPermissionsHelper.requestPermission(context, event.systemPermissionName)
                }
                is ZoomMeetingEvent.LeaveRequested -> {
                    onLeave(event.room)
                }
                else -> {}
            }
        }
    }

    /**
     * Hides the loading text, updates the room title, and sends one combined controls state built
     * from audio, video, breakout, chat, Q&A, the breakout join condition and the current
     * orientation.
     */
    override fun onMeetingStateUpdated(room: ZoomRoom, state: ZoomMeetingState.InMeeting) {
        progress.hide()
        makeGone(textMain, textSecondary)

        updateBreakoutRoomTitle(room.breakout())

        val audioState = state.audioState
        val videoState = state.videoState

        val breakoutState = room.breakout().state
        // True when participantsCount is above zero or someone is sharing. For example, 0
        // participants with sharingUserId 7 still gives true, and 0 participants with no sharer
        // gives false.
        val canJoinInBreakout = (state.participantsCount > 0 || state.sharingUserId != null)
        val chatEnabled = state.chatEnabled
        val qaEnabled = state.qaEnabled

        val landscape = isLandscape()

        controlsManager.toState(
                PlayerControlsState.InZoomMeeting(audioState, videoState, breakoutState, chatEnabled, qaEnabled, canJoinInBreakout, landscape))
    }

    /**
     * The first request shows the password field in the controls. Later requests mean the last
     * password was refused, so a dialog appears and the field returns only once the dialog is
     * dismissed.
     */
    override fun onMeetingPasswordRequired(firstAttempt: Boolean) {
        progress.hide()
        makeGone(textMain, textSecondary)

        if (firstAttempt) {
            controlsManager.toState(PlayerControlsState.MeetingPassword)
        } else {
            val context = this.context!!

            MaterialDialog.Builder(context).run {
                title(R.string.zoom_dialog_incorrect_password_title)
                content(R.string.zoom_dialog_incorrect_password_message)

                negativeText(R.string.close)

                dismissListener {
                    controlsManager.toState(PlayerControlsState.MeetingPassword)
                }

                cancelable(false)
                build()
            }.show()
        }
    }

    /**
     * Shows the breakout transition text when entering or leaving a room, and tears down all video
     * before the new connection renders anything.
     */
    override fun onConnectingTo(room: ZoomRoom) {
        progress.show()

        onTransition(room)
        stopRenderingVideo()

        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    /**
     * Back to MeetingAvailable, with no video restarted here. The next meeting state update drives
     * what is shown.
     */
    override fun onDisconnectedFromMeeting() {
        progress.hide()

        makeGone(textMain, textSecondary)

        controlsManager.toState(PlayerControlsState.MeetingAvailable)
    }

    /**
     * Mirrors onConnectingTo. While leaving, every video surface is cleared and the controls show
     * the connecting state.
     */
    override fun onDisconnectingFrom(room: ZoomRoom) {
        progress.show()

        onTransition(room)
        stopRenderingVideo()

        controlsManager.toState(PlayerControlsState.MeetingConnecting)
    }

    /**
     * The sheet's pick goes to selectMode, the same binding onResume restores.
     */
    override fun onShowModeChooser(items: ArrayList<PlayerViewModeItem>) {
        PlayerViewModeBottomSheet.show(fragmentManager!!, items).onItemClick = modePresenter::selectMode
    }

    /**
     * Gallery hides the main, self and speaker video and shows the grid. The adapter's current
     * items are handed to the mode presenter so it can update the gallery from them.
     */
    override fun onGalleryView(galleryView: ViewMode.GalleryView) {
        switchView.selectedItem = galleryView
        playerView.hideVideo()

        myView.hideUser()
        speakerView.hideUser()

        recyclerView.visibility = View.VISIBLE
        modePresenter.updateUserGallery(usersAdapter.items)
    }

    /**
     * Empties and hides the grid. The self and speaker tiles are left for the next user updates to
     * fill.
     */
    override fun onSpeakerView() {
        switchView.selectedItem = ViewMode.SpeakerView

        usersAdapter.swap(emptyList())
        recyclerView.removeAllViews()
        recyclerView.visibility = View.GONE
    }

    /**
     * Hides both tiles and the grid, leaving only the main view, which shows shared content or the
     * active speaker.
     */
    override fun onSlidesView() {
        switchView.selectedItem = ViewMode.SlidesView

        speakerView.hideUser()
        myView.hideUser()

        usersAdapter.swap(emptyList())
        recyclerView.removeAllViews()
        recyclerView.visibility = View.GONE
    }

    /**
     * Items are swapped in with the second argument false, and the evaluator's changes are applied
     * afterwards. The order matters so that the adapter already holds newItems when the diff is
     * dispatched.
     */
    override fun onUserGalleryUpdated(diffEvaluator: ZoomUsersDiffEvaluator) {
        usersAdapter.swap(diffEvaluator.newItems, false)
        diffEvaluator.applyDiff(usersAdapter)
    }

    /*
    Actions
     */

    private fun clearLiveAndClose() {
        // Clearing the live session before closing keeps the session presenter from reporting this
        // session as still running.
        sessionPlayerPresenter.clearLiveSession()
        closeFragment()
    }

    /**
     * Any tap first pins the controls visible. Toggle items request the opposite of the item's
     * checked state: a checked microphone asks for mute, and an unchecked camera asks to start
     * video. The item's checkmark is not changed here. Unknown ids return false so the toolbar can
     * handle them.
     */
    private fun onMeetingControlClick(item: MenuItem): Boolean {
        controlsManager.switchAppearance(ControlsAppearance.SHOWN)

        when (item.itemId) {
            R.id.zoom_meeting_control_microphone -> {
                presenter.setMicrophone(!item.isChecked)
            }
            R.id.zoom_meeting_control_speakers -> {
                presenter.setSpeakers(!item.isChecked)
            }
            R.id.zoom_meeting_control_camera -> {
                presenter.setVideo(!item.isChecked)
            }
            R.id.zoom_meeting_control_chat -> {
                presenter.openChat()
            }
            R.id.zoom_meeting_control_qa -> {
                presenter.openQA()
            }
            else -> {
                return false
            }
        }

        return true
    }

    /**
     * The two-choice dialog appears only while inside a breakout room in landscape. In every other
     * case, even inside a room in portrait, only leaving the whole session is offered, behind a
     * non-cancelable confirmation.
     */
    private fun onLeave(room: ZoomRoom) {
        val context = this.context!!

        MaterialDialog.Builder(context).run {
            when {
                room.breakout().state == MeetingBreakoutState.IN_ROOM && isLandscape() -> {

                    val leaveBreakout = presenter::leaveBreakout
                    val leaveSession = this@ZoomFullscreenPlayerFragment::leaveAndClose

                    title(R.string.zoom_dialog_leave_breakout_title)
                    content(R.string.zoom_dialog_leave_breakout_message)
                    positiveText(R.string.leave_breakout_room)
                    positiveColor(ContextCompat.getColor(context, R.color.salmon))
                    negativeText(R.string.leave_session)
                    negativeColor(ContextCompat.getColor(context, R.color.salmon))
                    neutralText(android.R.string.cancel)
                    onPositive { _, _ -> leaveBreakout() }
                    onNegative { _, _ -> leaveSession() }

                    cancelable(true)
                    build()
                }
                else -> {
                    title(R.string.zoom_dialog_leave_session_title)
                    content(R.string.zoom_dialog_leave_session_message)

                    positiveText(R.string.leave)
                    positiveColor(ContextCompat.getColor(context, R.color.salmon))
                    negativeText(android.R.string.cancel)
                    onPositive { _, _ -> leaveAndClose() }

                    cancelable(false)
                    build()
                }
            }.show()
        }
    }

    /**
     * The flag is cleared before closing so the stop that follows shows no floating player for a
     * meeting the user has left.
     */
    private fun leaveAndClose() {
        presenter.leave()
        showDetachedOnStop.set(false)

        clearLiveAndClose()
    }

    /*
    Helpers
     */

    private fun onShowControls(show: Boolean) {
        // Showing controls removes the fullscreen, hide-navigation and sticky-immersive flags;
        // hiding controls adds them back. Other bits are kept as they were, such as the layout
        // flags set in onActivityCreated.
        activity?.run {
            updateSystemUiVisibility {
                var visibility = it
                listOf(
                        View.SYSTEM_UI_FLAG_FULLSCREEN,
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                        .forEach { flag ->
                            visibility = if (show) visibility and flag.inv() else visibility or flag
                        }
                visibility
            }
        }
    }

    /**
     * Reads the decor view's current flags, passes them through updateOperation and writes the
     * result back in one step.
     */
    private inline fun Activity.updateSystemUiVisibility(updateOperation: (Int) -> Int) {
        val decorView = window.decorView
        val visibility = decorView.systemUiVisibility

        decorView.systemUiVisibility = updateOperation(visibility)
    }

    private fun isLandscape() : Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * The room name is shown only while isInRoom holds, and is hidden in every other breakout
     * state.
     */
    private fun updateBreakoutRoomTitle(breakout: ZoomRoom.Breakout) {
        if (breakout.state.isInRoom()) {
            textBreakoutRoom.text = breakout.name
            textBreakoutRoom.visibility = View.VISIBLE
        }
        else {
            textBreakoutRoom.visibility = View.GONE
        }
    }

    /**
     * ENTERING and LEAVING show their message with the room name. Every other state hides both
     * text lines.
     */
    private fun onTransition(room: ZoomRoom) {
        when (room.breakout().state) {
            MeetingBreakoutState.ENTERING -> {
                showBreakoutTransition(R.string.zoom_meeting_breakout_in_message, room)
            }
            MeetingBreakoutState.LEAVING -> {
                showBreakoutTransition(R.string.zoom_meeting_breakout_out_message, room)
            }
            else -> {
                makeGone(textMain, textSecondary)
            }
        }
    }

    /**
     * Runs on Back, on stop and on room transitions. It hides every video surface and empties the
     * grid, so gallery tiles have to be repopulated afterwards.
     */
    private fun stopRenderingVideo() {
        playerView.hideVideo()

        myView.hideUser()
        speakerView.hideUser()

        usersAdapter.swap(emptyList())
        recyclerView.removeAllViews()
        recyclerView.visibility = View.GONE
    }

    private fun showBreakoutTransition(messageId: Int, room: ZoomRoom) {
        textMain.setText(messageId)
        textSecondary.run {
            text = room.breakout().name
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_room, 0, 0, 0)
        }

        makeVisible(textMain, textSecondary)
    }

    private fun getWaitSessionMessage(stream: LiveStreamInfo.VirtualSession): CharSequence {
        // The session start is taken relative to the device's default time zone and formatted as a
        // local time for the message.
        val startTime: String = TimeUtils.formatLocalTime(context, stream.session.startTimeRelativeTo(ZoneId.systemDefault()))

        return getString(R.string.zoom_meeting_wait_for_host_description, startTime)
    }

    /**
     * Pauses only the children that are participant tiles. Any other child view is skipped, and
     * detached, recycled views are not reached.
     */
    private fun RecyclerView.onPause() {
        this.children
                .filterIsInstance<ZoomUserView>()
                .forEach { it.onPause() }
    }

    private fun RecyclerView.onResume() {
        this.children
                .filterIsInstance<ZoomUserView>()
                .forEach { it.onResume() }
    }
}
