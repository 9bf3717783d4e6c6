/*
 * Extends the player controls contract with helpers that copy meeting state onto widgets. One
 * helper maps the breakout state onto a room toggle's visibility and checked flag. Two helpers map
 * the audio and video states onto toolbar menu items, found by id. All three are extensions
 * declared inside the interface, so they can only be called where a ZoomControlsManager is in
 * scope.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.view.View
import android.widget.ToggleButton
import com.brivivel.android.app.R
import com.brivivel.android.app.widget.PlayerToolbar
import com.brivivel.zoom.MeetingAudioState
import com.brivivel.zoom.MeetingBreakoutState
import com.brivivel.zoom.MeetingVideoState

interface ZoomControlsManager : PlayerControlsManager {

    /**
     * IN_ROOM shows the toggle checked and LEFT shows it unchecked. Every other state hides the
     * toggle and leaves isChecked as it was, so a later LEFT or IN_ROOM sets it fresh.
     */
    fun ToggleButton.update(state: MeetingBreakoutState) = when (state) {
        MeetingBreakoutState.IN_ROOM -> {
            visibility = View.VISIBLE
            isChecked = true
        }
        MeetingBreakoutState.LEFT -> {
            visibility = View.VISIBLE
            isChecked = false
        }
        else -> {
            visibility = View.GONE
        }
    }

    /**
     * With speakers and mic, both items take their checked state from the audio state.
     * Speakers-only hides the microphone item, and Disabled hides both. No branch here calls
     * showControl with true, so making an item visible again is left to other code.
     */
    fun PlayerToolbar.update(audioState: MeetingAudioState) = when (audioState) {
        is MeetingAudioState.SpeakersAndMic -> {
            checkControl(
                R.id.zoom_meeting_control_speakers,
                audioState.speakersOn
            )
            checkControl(
                R.id.zoom_meeting_control_microphone,
                audioState.micOn
            )
        }
        is MeetingAudioState.SpeakersOnly -> {
            showControl(
                R.id.zoom_meeting_control_microphone,
                false
            )
            checkControl(
                R.id.zoom_meeting_control_speakers,
                audioState.speakersOn
            )
        }
        MeetingAudioState.Disabled -> {
            showControl(
                R.id.zoom_meeting_control_microphone,
                false
            )
            showControl(
                R.id.zoom_meeting_control_speakers,
                false
            )
        }
    }

    /**
     * Enabled sets the camera item's checked state from cameraOn, and Disabled hides the item. As
     * with audio, nothing here makes the camera item visible again.
     */
    fun PlayerToolbar.update(videoState: MeetingVideoState) = when (videoState) {
        is MeetingVideoState.Enabled -> {
            checkControl(
                R.id.zoom_meeting_control_camera,
                videoState.cameraOn
            )
        }
        MeetingVideoState.Disabled -> showControl(
            R.id.zoom_meeting_control_camera,
            false
        )
    }

}
