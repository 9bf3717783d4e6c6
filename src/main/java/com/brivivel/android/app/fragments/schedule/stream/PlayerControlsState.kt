/*
 * Models every state of the player controls as a sealed hierarchy: singleton objects for the
 * stages before a meeting is joined, and data classes that carry either a Zoom meeting's audio,
 * video, breakout and feature flags or an HLS stream's playback flags.
 */
package com.brivivel.android.app.fragments.schedule.stream

import com.brivivel.zoom.MeetingAudioState
import com.brivivel.zoom.MeetingBreakoutState
import com.brivivel.zoom.MeetingVideoState

sealed class PlayerControlsState {
    /** An HLS stream that is paused: its controls stay shown after a seek. */
    val pausedInHLS: Boolean
        get() = (this as? InHLSMeeting)?.playing == false

    object NotInitialized : PlayerControlsState()
    object InitializationFailed : PlayerControlsState()
    object MeetingAvailable : PlayerControlsState()
    object MeetingPassword : PlayerControlsState()
    object MeetingConnecting : PlayerControlsState()
    data class InZoomMeeting(
            val audioState: MeetingAudioState,
            val videoState: MeetingVideoState,
            val breakoutState: MeetingBreakoutState,
            val chatEnabled: Boolean,
            val qaEnabled: Boolean,
            val modeSwitchEnabled: Boolean = false,
            val inLandscape: Boolean = false
    ) : PlayerControlsState()
    data class InHLSMeeting(
            val soundEnabled: Boolean,
            val playing: Boolean,
            val isSeekEnabled: Boolean,
            val inLandscape: Boolean = false
    ) : PlayerControlsState()
}
