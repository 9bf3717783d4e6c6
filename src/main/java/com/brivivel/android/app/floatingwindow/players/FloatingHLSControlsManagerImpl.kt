/*
 * Controls overlay for the floating HLS player: toState maps playback states to which of the
 * play/pause, sound, fullscreen and seek controls are visible and whether they stay pinned on
 * screen, then records the state. The seek bar's progress callback feeds back into the appearance
 * using that recorded state. The controls are public so that the owning player can attach click
 * handlers and seek callbacks to them.
 */
package com.brivivel.android.app.floatingwindow.players

import android.view.View
import android.widget.ImageButton

import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.schedule.stream.BaseControlsAppearanceManager
import com.brivivel.android.app.fragments.schedule.stream.ControlsAppearance
import com.brivivel.android.app.fragments.schedule.stream.PlayerControlsManager
import com.brivivel.android.app.fragments.schedule.stream.PlayerControlsState
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.widget.PlayerRewindBar
import com.brivivel.android.app.widget.ToggleImageButton

class FloatingHLSControlsManagerImpl(controlsLayout: View): BaseControlsAppearanceManager(controlsLayout),
        PlayerControlsManager {

    private val controlsView: View = controlsLayout
    val fullscreenButton = findControl(R.id.player_button_fullscreen) as ImageButton
    val soundButton = findControl(R.id.player_button_sound) as ToggleImageButton
    val playPauseButton = findControl(R.id.player_button_play_pause) as ToggleImageButton
    val seekBar = findControl(R.id.player_seek_bar) as PlayerRewindBar

    var state : PlayerControlsState = PlayerControlsState.NotInitialized
        private set
    
    init {
        // NotInitialized falls into the empty else branch, so construction only records the state
        // and leaves the visibility from the layout untouched.
        toState(PlayerControlsState.NotInitialized)
        // Keeps the controls on screen while the user is seeking and restores normal auto-hide
        // when seeking ends, unless playback is paused.
        seekBar.onSeekInProgress = { seekInProgress ->
            val currentAppearance: ControlsAppearance =
                if (seekInProgress || state.pausedInHLS) ControlsAppearance.SHOWN_PERMANENTLY else ControlsAppearance.SHOWN
            switchAppearance(currentAppearance)
        }
    }

    /**
     * Fades the background and all four controls together; animateShow is its exact reverse.
     */
    override fun animateHide() {
        AnimationUtils.fadeOut(controlsView.background).start()
        playPauseButton.fade(false)
        fullscreenButton.fade(false)
        soundButton.fade(false)
        seekBar.fade(false)
    }

    override fun animateShow() {
        AnimationUtils.fadeIn(controlsView.background).start()
        playPauseButton.fade(true)
        fullscreenButton.fade(true)
        soundButton.fade(true)
        seekBar.fade(true)
    }

    /**
     * States other than the three handled here change nothing except the recorded state.
     */
    override fun toState(newState: PlayerControlsState) {
        when (newState) {
            // The stream is ready but not playing: every control is hidden and the overlay stays
            // pinned.
            PlayerControlsState.MeetingAvailable -> {
                makeGone(playPauseButton, fullscreenButton, soundButton, seekBar)
                switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
            }
            PlayerControlsState.MeetingConnecting -> {
                makeGone(playPauseButton, soundButton, seekBar)
                makeVisible(fullscreenButton)
                switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
            }
            is PlayerControlsState.InHLSMeeting -> {
                makeVisible(playPauseButton, fullscreenButton, soundButton)
                // The seek bar appears only when seeking is allowed; the floating player passes
                // false for live sessions.
                if (newState.isSeekEnabled) {
                    makeVisible(seekBar)
                } else {
                    makeGone(seekBar)
                }
                soundButton.isChecked = newState.soundEnabled
                // Checked means paused, so playing=true clears it.
                playPauseButton.isChecked = !newState.playing
                // A paused state pins the controls, and resuming relaxes only a pinned appearance.
                // For example, playing=false gives SHOWN_PERMANENTLY, and a following state with
                // playing=true while SHOWN_PERMANENTLY gives SHOWN.
                if (!newState.playing) {
                    switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
                } else if (appearance === ControlsAppearance.SHOWN_PERMANENTLY) {
                    switchAppearance(ControlsAppearance.SHOWN)
                }
            }
            else -> {}
        }
        // Recorded last, so the seek callback reads pausedInHLS from the most recent state.
        state = newState
    }
}
