/*
 * Drives the fullscreen meeting player's controls from PlayerControlsState. toState sets which
 * controls are visible and whether they stay shown permanently or hide automatically, while the
 * base class runs the hide timer and calls animateHide or animateShow. A password helper in the
 * same layout reports updates that either enable the join button or submit the typed password
 * through onPasswordSubmitted. The constructor's listener is told each time the controls animate
 * in or out.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.android.app.R
import app.fragments.schedule.stream.listeners.FullscreenControlsClickListener
import com.brivivel.android.app.widget.BrivivelButton
import com.brivivel.android.app.widget.PlayerToolbar
import com.brivivel.android.app.widget.SwitchView
import com.brivivel.zoom.isInRoom
import com.brivivel.zoom.isInTransition

private fun makeGone(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

private fun makeVisible(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}


class FullscreenControlsManagerImpl(controlsLayout: ConstraintLayout,
                                    val showControlsListener: (Boolean) -> Unit) : BaseControlsAppearanceManager(controlsLayout), ZoomControlsManager {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val toolbar: PlayerToolbar = findControl(R.id.zoom_meeting_toolbar)
    val leaveButton: ImageButton = findControl(R.id.zoom_meeting_button_leave)
    val collapseButton: ImageButton = findControl(R.id.zoom_meeting_button_collapse)
    val modeSwitch: SwitchView = findControl(R.id.zoom_meeting_switch_view)
    val roomToggle: ToggleButton = findControl(R.id.zoom_meeting_toggle_room)
    val roomTitle: TextView = findControl(R.id.zoom_meeting_room_title)
    val joinButton: BrivivelButton = findControl(R.id.zoom_meeting_button_join)
    val passwordHelper: ZoomPasswordHelper = ZoomPasswordHelper(controlsLayout, this::onPasswordUpdated)
    var state: PlayerControlsState = PlayerControlsState.NotInitialized
    var onPasswordSubmitted: ((String) -> Unit)? = null
    var onDetachCallback: (() -> Unit)? = null

    init {
        // Runs after the controls above are looked up, so NotInitialized can hide them; the
        // appearance stays at the base default, SHOWN_PERMANENTLY.
        toState(state)
        joinButton.setOnClickListener(FullscreenControlsClickListener(this))
    }

    override fun animateHide() {
        // The listener hears first; then the room controls fade in place, the top buttons slide
        // above the layout and the toolbar slides below it.
        showControlsListener(false)
        roomToggle.fade(false)
        roomTitle.fade(false)
        modeSwitch.slideOut(true)
        leaveButton.slideOut(true)
        collapseButton.slideOut(true)
        toolbar.slideOut(false)
    }

    override fun animateShow() {
        showControlsListener(true)
        roomToggle.fade(true)
        roomTitle.fade(true)
        modeSwitch.slideIn()
        leaveButton.slideIn()
        collapseButton.slideIn()
        toolbar.slideIn()
    }

    /**
     * With apply true the password pane closes and the text is passed on; otherwise the join
     * button is enabled only while the password is non-empty.
     */
    fun onPasswordUpdated(apply: Boolean) {
        if (apply) {
            passwordHelper.show(false)
            onPasswordSubmitted?.invoke(passwordHelper.password)
        } else {
            joinButton.isEnabled = passwordHelper.password.isNotEmpty()
        }
    }

    override fun toState(newState: PlayerControlsState) {
        when (newState) {
            PlayerControlsState.NotInitialized -> {
                makeGone(joinButton, roomToggle, leaveButton, modeSwitch, toolbar)
                passwordHelper.show(false)
            }
            PlayerControlsState.MeetingConnecting -> {
                makeGone(joinButton, roomToggle, modeSwitch, toolbar)
                makeVisible(leaveButton)
                passwordHelper.show(false)
                // Connecting shows only the leave button, kept visible with no hide timer.
                switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
            }
            PlayerControlsState.MeetingPassword -> {
                makeGone(roomToggle, modeSwitch, toolbar)
                makeVisible(joinButton, leaveButton)
                switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)

                // Clears any earlier password before showing the pane, and join stays disabled
                // until onPasswordUpdated sees text.
                passwordHelper.clear()
                passwordHelper.show(true)
                joinButton.isEnabled = false
            }
            is PlayerControlsState.InZoomMeeting -> {
                makeGone(joinButton)
                makeVisible(leaveButton, toolbar)
                passwordHelper.show(false)

                // The mode switch appears only when enabled and while the breakout state is not in
                // transition; in portrait inside a room it is collapsed.
                modeSwitch.visibility =
                        if (newState.modeSwitchEnabled && !newState.breakoutState.isInTransition()) View.VISIBLE else View.GONE
                modeSwitch.collapsed = !newState.inLandscape && newState.breakoutState.isInRoom()

                // In landscape inside a room the room toggle is hidden; otherwise its content
                // follows the breakout state.
                if (newState.inLandscape && newState.breakoutState.isInRoom()) {
                    roomToggle.visibility = View.GONE
                } else {
                    roomToggle.update(newState.breakoutState)
                }

                toolbar.update(newState.audioState)
                toolbar.update(newState.videoState)
                toolbar.showControl(R.id.zoom_meeting_control_chat, newState.chatEnabled)
                toolbar.showControl(R.id.zoom_meeting_control_qa, newState.qaEnabled)
                // Landscape allows seven toolbar controls, portrait five.
                toolbar.setMaxVisibleControls(if (newState.inLandscape) 7 else 5)

                // Landscape turns a permanent display into a timed SHOWN but leaves SHOWN or
                // HIDDEN as they are; portrait always keeps the controls shown permanently.
                when {
                    newState.inLandscape && appearance == ControlsAppearance.SHOWN_PERMANENTLY -> {
                        switchAppearance(ControlsAppearance.SHOWN)
                    }
                    !newState.inLandscape -> {
                        switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
                    }
                }
            }
            else -> {}
        }
        state = newState
    }
}
