package com.brivivel.android.app.fragments.schedule.stream

import android.view.View
import android.widget.ImageButton
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.widget.PlayerRewindBar
import com.brivivel.android.app.widget.ToggleImageButton

/**
 * Private to this file, so the inline player's file can declare its own copies under the same
 * names without clashing.
 */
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
 * Fullscreen HLS controls. The play/pause button always fades, but the rest of the chrome only
 * slides in and out when the last InHLSMeeting state said the view is in landscape.
 */
class FullscreenHLSControlsManagerImpl(
    controlsLayout: View,
    private val onShowControls: (Boolean) -> Unit
): BaseControlsAppearanceManager(controlsLayout), PlayerControlsManager {

    private val controlsLayout: View = controlsLayout
    private val closeButton: ImageButton = findControl(R.id.player_button_close)
    private val soundButton: ToggleImageButton = findControl(R.id.player_button_sound)
    private val playPauseButton: ToggleImageButton = findControl(R.id.player_button_play_pause)
    private val seekBar: PlayerRewindBar = findControl(R.id.player_seek_bar)

    private var state: PlayerControlsState = PlayerControlsState.NotInitialized
    private var inLandscape = false

    init {
        // Runs before any real state is known. NotInitialized matches no branch here, so it only
        // records the state and leaves the views as inflated.
        toState(PlayerControlsState.NotInitialized)

        // While the user drags, the controls are pinned so they cannot auto-hide mid-seek.
        // Releasing drops back to the normal timed appearance.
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
        fade(playPauseButton, false)

        // inLandscape is only updated by InHLSMeeting, so earlier states leave it false and hiding
        // touches only the play/pause button.
        if (inLandscape) {
            // Tells the owner the controls went away, so it can react, for example by hiding its
            // own overlays.
            onShowControls(false)
            AnimationUtils.fadeOut(controlsLayout.background).start()
            slideOut(closeButton, true)
            slideOut(soundButton, true)
            slideOut(seekBar, false)
        }
    }

    override fun animateShow() {
        fade(playPauseButton, true)

        if (inLandscape) {
            onShowControls(true)
            AnimationUtils.fadeIn(controlsLayout.background).start()
            slideIn(closeButton)
            slideIn(soundButton)
            slideIn(seekBar)
        }
    }

    override fun toState(newState: PlayerControlsState) {
        if (newState == PlayerControlsState.MeetingAvailable) {
            // Before connecting, nothing of the player is usable, so every control is hidden and
            // auto-hide is turned off.
            makeGone(playPauseButton, closeButton, soundButton, seekBar)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
        } else if (newState == PlayerControlsState.MeetingConnecting) {
            makeGone(playPauseButton, soundButton, seekBar)
            makeVisible(closeButton)

            switchAppearance(ControlsAppearance.SHOWN_PERMANENTLY)
        } else if (newState is PlayerControlsState.InHLSMeeting) {
            makeVisible(playPauseButton, closeButton, soundButton)

            if (newState.isSeekEnabled) {
                makeVisible(seekBar)
            } else {
                makeGone(seekBar)
            }

            soundButton.isChecked = newState.soundEnabled
            // Checked means paused, so the flag is the inverse of playing.
            playPauseButton.isChecked = !newState.playing

            inLandscape = newState.inLandscape

            // A paused player keeps its controls on screen. Once playback resumes, a pinned
            // appearance is released back to SHOWN so it can time out again. An already hidden
            // appearance is left alone.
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
