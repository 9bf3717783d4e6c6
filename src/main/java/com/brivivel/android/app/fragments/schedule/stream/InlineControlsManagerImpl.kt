/*
 * Drives the inline meeting controls: pre-session controls, a password entry with a join button, a
 * room toggle, leave and fullscreen buttons and a toolbar of meeting controls. toState decides
 * which of these are visible and whether the controls are pinned, while the appearance base class
 * animates them in and out. Password edits come back through onPasswordUpdated, which either
 * enables join or hands the password to onPasswordEntered.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.view.View
import android.widget.ImageButton
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.android.app.R
import app.fragments.schedule.stream.listeners.InlineAppearanceListener
import app.fragments.schedule.stream.listeners.InlineControlsClickListener
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.widget.BrivivelButton
import com.brivivel.android.app.widget.PlayerToolbar

private fun makeGone(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

private fun makeVisible(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}


class InlineControlsManagerImpl(
    controlsLayout: ConstraintLayout
) : BaseControlsAppearanceManager(controlsLayout), ZoomControlsManager {

    /**
     * Both callbacks are null until a host sets them, and ?.invoke on a null callback does
     * nothing.
     */
    var onPasswordEntered: ((String) -> Unit)? = null
    var onLeaveRequested: (() -> Unit)? = null

    private val controlsLayout = controlsLayout
    /**
     * Unlike the inline HLS manager, this one looks up the pre-session controls inside the
     * controls layout itself.
     */
    private val preSessionControls: View = findControl(R.id.pre_session_controls)
    val toolbar: PlayerToolbar = findControl(R.id.zoom_meeting_toolbar)

    val roomToggle = findControl<ToggleButton>(R.id.zoom_meeting_toggle_room)
    val leaveButton = findControl<ImageButton>(R.id.zoom_meeting_button_leave)
    val fullscreenButton = findControl<ImageButton>(R.id.zoom_meeting_button_fullscreen)
    private val joinButton = findControl<BrivivelButton>(R.id.zoom_meeting_button_join)

    /**
     * Declared after joinButton, because onPasswordUpdated touches joinButton and the helper holds
     * that callback from construction.
     */
    private val passwordHelper: ZoomPasswordHelper =
        ZoomPasswordHelper(controlsLayout, this::onPasswordUpdated)

    /**
     * Readable from outside but changed only by toState.
     */
    var state: PlayerControlsState = PlayerControlsState.NotInitialized
        private set

    init {
        // NotInitialized hides the join, room, leave and fullscreen buttons, the toolbar and the
        // password entry. It leaves the pre-session controls and the appearance as inflated.
        toState(PlayerControlsState.NotInitialized)

        // Join submits the typed password while the password is asked for, else it asks to join
        // again through onLeaveRequested; a room toggle change keeps the controls shown.
        joinButton.setOnClickListener(InlineControlsClickListener(this))
        roomToggle.setOnCheckedChangeListener(InlineAppearanceListener(this))
    }

    // region ZoomControlsManager

    override fun animateHide() {
        AnimationUtils.fadeOut(controlsLayout.background).start()

        slideOut(roomToggle, isAppearingFromTop = true)
        slideOut(leaveButton, isAppearingFromTop = true)

        slideOut(fullscreenButton, isAppearingFromTop = false)
        slideOut(toolbar, isAppearingFromTop = false)
    }

    override fun animateShow() {
        AnimationUtils.fadeIn(controlsLayout.background).start()
        roomToggle.slideIn()
        leaveButton.slideIn()

        fullscreenButton.slideIn()
        toolbar.slideIn()
    }

    // applies the entered password, otherwise only enables joining once a password is typed
    fun onPasswordUpdated(apply: Boolean) {
        if (apply) {
            onPasswordEntered?.invoke(passwordHelper.password)
        } else {
            joinButton.isEnabled = passwordHelper.password.isNotEmpty()
        }
    }

    /**
     * Every branch sets the password entry's visibility, so it appears only in MeetingPassword;
     * there it is cleared first and join starts disabled until text is typed. InitializationFailed
     * and MeetingAvailable show the pre-session controls, and MeetingAvailable also pins the
     * controls and re-enables join.
     */
    override fun toState(newState: PlayerControlsState) {
        if (newState == PlayerControlsState.NotInitialized) {
            makeGone(joinButton, roomToggle, leaveButton, fullscreenButton, toolbar)
            passwordHelper.show(false)
        } else if (newState == PlayerControlsState.InitializationFailed) {
            makeGone(joinButton, roomToggle, leaveButton, fullscreenButton, toolbar)
            makeVisible(preSessionControls)
            passwordHelper.show(false)
        } else if (newState == PlayerControlsState.MeetingPassword) {
            makeGone(preSessionControls, roomToggle, toolbar)
            makeVisible(joinButton, leaveButton, fullscreenButton)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)

            passwordHelper.clear()
            passwordHelper.show(true)
            joinButton.isEnabled = false
        } else if (newState == PlayerControlsState.MeetingAvailable) {
            makeGone(roomToggle, leaveButton, fullscreenButton, toolbar)
            makeVisible(preSessionControls)
            passwordHelper.show(false)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)

            joinButton.isEnabled = true
        } else if (newState == PlayerControlsState.MeetingConnecting) {
            makeGone(joinButton, preSessionControls, roomToggle, toolbar)
            makeVisible(leaveButton, fullscreenButton)
            passwordHelper.show(false)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)

        } else if (newState is PlayerControlsState.InZoomMeeting) {
            makeGone(joinButton, preSessionControls)
            makeVisible(leaveButton, fullscreenButton, toolbar)
            passwordHelper.show(false)

            // The room toggle and toolbar take their breakout, audio and video state from the new
            // state, chat and Q&A appear according to its flags, and at most four toolbar controls
            // are visible. Pinned controls are released to SHOWN; hidden ones stay hidden.
            roomToggle.update(newState.breakoutState)
            toolbar.update(newState.audioState)
            toolbar.update(newState.videoState)

            toolbar.showControl(R.id.zoom_meeting_control_chat, newState.chatEnabled)
            toolbar.showControl(R.id.zoom_meeting_control_qa, newState.qaEnabled)

            toolbar.setMaxVisibleControls(4)

            if (this.appearance == ControlsAppearance.SHOWN_PERMANENTLY) {
                switchAppearance(ControlsAppearance.SHOWN)
            }
        }

        state = newState
    }

    // endregion

    companion object {
        const val UNSET_VALUE = 0
    }
}
