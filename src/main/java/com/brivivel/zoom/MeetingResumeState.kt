/*
 * Holds a meeting ID together with the microphone and camera on/off flags.
 */
package com.brivivel.zoom

data class MeetingResumeState(
    val meetingId: Long,
    val microphoneEnabled: Boolean,
    val cameraEnabled: Boolean,
)
