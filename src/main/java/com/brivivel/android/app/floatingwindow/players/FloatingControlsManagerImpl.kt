/*
 * Drives the overlay controls of a floating meeting player as a state machine: toState picks which
 * buttons, which toolbar and whether the password field are visible for each PlayerControlsState,
 * then records that state for destroy and later calls. Appearance switching comes from
 * BaseControlsAppearanceManager, and animateShow and animateHide move the same four controls.
 * Password edits come back through onPasswordUpdated, which either re-validates the join button or
 * hands the password to onPasswordSubmitted. The click and checked-change listeners installed in
 * init receive this manager itself.
 */
package com.brivivel.android.app.floatingwindow.players

import android.widget.ImageButton
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.brivivel.android.app.R
import app.floatingwindow.controls.FloatingControlsCheckedListener
import app.floatingwindow.controls.FloatingControlsClickListener
import com.brivivel.android.app.fragments.schedule.stream.BaseControlsAppearanceManager
import com.brivivel.android.app.fragments.schedule.stream.ControlsAppearance
import com.brivivel.android.app.fragments.schedule.stream.PlayerControlsState
import com.brivivel.android.app.fragments.schedule.stream.ZoomControlsManager
import com.brivivel.android.app.fragments.schedule.stream.ZoomPasswordHelper
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.widget.BrivivelButton
import com.brivivel.android.app.widget.PlayerToolbar

class FloatingControlsManagerImpl(controlsLayout: ConstraintLayout)
    : BaseControlsAppearanceManager(controlsLayout), ZoomControlsManager {

    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * Kept as a field so that animateShow and animateHide can fade its background drawable.
     */
    private val controlsLayout = controlsLayout
    /**
     * Each control is looked up once at construction, and a view of another type fails the cast
     * and throws.
     */
    private val toolbar = findControl(R.id.zoom_meeting_toolbar) as PlayerToolbar
    private val roomToggle = findControl(R.id.zoom_meeting_toggle_room) as ToggleButton
    private val leaveButton = findControl(R.id.zoom_meeting_button_leave) as ImageButton
    private val fullscreenButton = findControl(R.id.zoom_meeting_button_fullscreen) as ImageButton
    private val joinButton = findControl(R.id.zoom_meeting_button_join) as BrivivelButton
    /**
     * Its callback goes to onPasswordUpdated, where the Boolean chooses between submitting and
     * re-validating.
     */
    private val passwordHelper = ZoomPasswordHelper(view = controlsLayout,
            onPasswordUpdated = { valid: Boolean -> onPasswordUpdated(valid) })

    // Last state passed to toState()
    var state : PlayerControlsState = PlayerControlsState.NotInitialized
            private set

    /**
     * Receives the typed password only when onPasswordUpdated gets true; while it is null, a
     * submit does nothing.
     */
    var onPasswordSubmitted: ((password: String) -> Unit)? = null

    init {
        // Hides every control and the password field before any listener is attached.
        toState(PlayerControlsState.NotInitialized)
        // Clicking join submits the current password while it is asked for, else it is reported
        // through onLeaveRequest; the password helper reports edits with false, which only
        // refreshes the enabled state. A room toggle change keeps the controls shown.
        joinButton.setOnClickListener(FloatingControlsClickListener(this))
        roomToggle.setOnCheckedChangeListener(FloatingControlsCheckedListener(this))
    }

    var onLeaveRequest: (() -> Unit)? = null

    /**
     * Fades the background and slides out the four overlay controls; the join button and the
     * password field are not animated here.
     */
    override fun animateHide() {
        AnimationUtils.fadeOut(controlsLayout.background).start()
        roomToggle.slideOut(true)
        leaveButton.slideOut(true)
        fullscreenButton.slideOut(false)
        toolbar.slideOut(false)
    }

    /**
     * Reverse of animateHide, sliding the same four controls back in.
     */
    override fun animateShow() {
        AnimationUtils.fadeIn(controlsLayout.background).start()
        roomToggle.slideIn()
        leaveButton.slideIn()
        fullscreenButton.slideIn()
        toolbar.slideIn()
    }

    /**
     * The keyboard is hidden only when the password field was on screen, as judged by the state
     * recorded in the last toState call.
     */
    override fun destroy() {
        super.destroy()
        if (state == PlayerControlsState.MeetingPassword) {
            passwordHelper.hideKeyboard()
        }
    }

    /**
     * Each branch names what to hide and what to show; a control not named keeps its previous
     * visibility (for example, InZoomMeeting only passes roomToggle to update). Any other state
     * falls into the empty else and only updates state.
     */
    override fun toState(newState: PlayerControlsState) {
        when (newState) {
            PlayerControlsState.NotInitialized -> {
                makeGone(joinButton, roomToggle, leaveButton, fullscreenButton, toolbar)
                passwordHelper.show(false)
            }
            PlayerControlsState.InitializationFailed -> {
                makeGone(roomToggle, leaveButton, fullscreenButton, toolbar)
                makeVisible(joinButton)
                passwordHelper.show(false)
            }
            // Password prompt: the field is cleared and join starts disabled, which matches the
            // empty-password rule in onPasswordUpdated, and the controls stay pinned until a later
            // state relaxes them.
            PlayerControlsState.MeetingPassword -> {
                makeGone(roomToggle, toolbar)
                makeVisible(joinButton, leaveButton, fullscreenButton)
                switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
                passwordHelper.clear()
                passwordHelper.show(true)
                joinButton.isEnabled = false
            }
            // Only join remains, enabled, with the controls pinned on screen.
            PlayerControlsState.MeetingAvailable -> {
                makeGone(roomToggle, leaveButton, fullscreenButton, toolbar)
                makeVisible(joinButton)
                passwordHelper.show(false)
                switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
                joinButton.isEnabled = true
            }
            // While connecting, only leave and fullscreen remain, with the controls pinned on
            // screen.
            PlayerControlsState.MeetingConnecting -> {
                makeGone(joinButton, roomToggle, toolbar)
                makeVisible(leaveButton, fullscreenButton)
                passwordHelper.show(false)
                switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
            }
            is PlayerControlsState.InZoomMeeting -> {
                makeGone(joinButton)
                makeVisible(leaveButton, fullscreenButton, toolbar)
                passwordHelper.show(false)

                // Breakout, audio and video states are pushed into the widgets on every call, so
                // repeated InZoomMeeting states keep them current.
                roomToggle.update(newState.breakoutState)
                toolbar.update(newState.audioState)
                toolbar.update(newState.videoState)
                toolbar.showControl(R.id.zoom_meeting_control_chat, newState.chatEnabled)
                toolbar.showControl(R.id.zoom_meeting_control_qa, newState.qaEnabled)
                toolbar.setMaxVisibleControls(4)

                // Only a pinned appearance left by an earlier state is relaxed to SHOWN; any other
                // appearance is left as it is.
                if (appearance === ControlsAppearance.SHOWN_PERMANENTLY) {
                    switchAppearance(ControlsAppearance.SHOWN)
                }
            }
            else -> {}
        }
        // Assigned after the branch, so code run inside a branch still sees the previous state.
        state = newState
    }

    /**
     * true submits the current password; false only re-evaluates join, so an empty password
     * disables it and any non-empty one, even a single character, enables it.
     */
    fun onPasswordUpdated(apply: Boolean) {
        if (apply) {
            onPasswordSubmitted?.invoke(passwordHelper.password)
        } else {
            joinButton.isEnabled = passwordHelper.password.isNotEmpty()
        }
    }
}
