package com.brivivel.zoom

/**
 * State snapshot whose defaults mean an uninitialized SDK, no meeting, idle, main room.
 */
data class ZoomState(
    val isSDKInitialized: Boolean = false,
    val meeting: ZoomMeeting? = null,
    val room: ZoomRoom = ZoomRoom.Main(),
    val meetingState: ZoomMeetingState = ZoomMeetingState.Idle,
)
