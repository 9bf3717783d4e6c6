package com.brivivel.android.app.fragments.schedule.stream

import android.view.View
import android.widget.ImageButton
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.widget.PlayerRewindBar
import com.brivivel.android.app.widget.ToggleImageButton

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
 * Inline HLS controls. Unlike fullscreen, the background and all buttons always animate.
 * preSessionControls is looked up on playerView, not inside the controls layout.
 */
class InlineHLSControlsManagerImpl(
    playerView: View,
    controlsLayout: View
) : BaseControlsAppearanceManager(controlsLayout), PlayerControlsManager {

    private val controlsLayout: View = controlsLayout
    private val fullscreenButton: ImageButton = findControl(R.id.player_button_fullscreen)
    private val soundButton: ToggleImageButton = findControl(R.id.player_button_sound)
    private val playPauseButton: ToggleImageButton = findControl(R.id.player_button_play_pause)
    private val seekBar: PlayerRewindBar = findControl(R.id.player_seek_bar)
    private val preSessionControls: View = playerView.findViewById(R.id.pre_session_controls)

    private var state: PlayerControlsState = PlayerControlsState.NotInitialized

    init {
        // Shows only the pre-session controls until a meeting state arrives.
        toState(PlayerControlsState.NotInitialized)

        // Pins the controls while seeking, so the seek bar stays visible under the user's finger.
        seekBar.setOnSeekInProgress { seekingInProgress ->
            // this view does not disappear while user is seeking
            val appearance = if (seekingInProgress) {
                ControlsAppearance.SHOWN_PERMANENTLY
            } else {
                ControlsAppearance.SHOWN
            }

            switchAppearance(appearance)
        }
    }

    override fun animateHide() {
        AnimationUtils.fadeOut(controlsLayout.background).start()

        fade(playPauseButton, false)
        slideOut(fullscreenButton, true)
        slideOut(soundButton, true)
        slideOut(seekBar, false)
    }

    override fun animateShow() {
        AnimationUtils.fadeIn(controlsLayout.background).start()

        fade(playPauseButton, true)
        slideIn(fullscreenButton)
        slideIn(soundButton)
        slideIn(seekBar)
    }

    override fun toState(newState: PlayerControlsState) {
        if (newState == PlayerControlsState.NotInitialized) {
            makeGone(playPauseButton, fullscreenButton, soundButton, seekBar)
            makeVisible(preSessionControls)
        } else if (newState == PlayerControlsState.MeetingAvailable) {
            // The meeting is reachable but not joined, so both the pre-session view and the player
            // controls are hidden.
            makeGone(playPauseButton, fullscreenButton, soundButton, preSessionControls, seekBar)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
        } else if (newState == PlayerControlsState.MeetingConnecting) {
            // While connecting, only the fullscreen button is offered.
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
            // Checked means paused, so the flag is the inverse of playing.
            playPauseButton.isChecked = !newState.playing

            // Paused keeps the controls pinned. Resuming unpins a pinned appearance so the
            // controls can auto-hide again.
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
