/*
 * Helpers that compare ZoomState values, classify rooms, breakout states and errors, and pick
 * which user to show.
 */
@file:JvmName("ZoomStateKt")

package com.brivivel.zoom

/**
 * Activity counts if the meeting is not Idle or the user is outside the main room, unless
 * isSameMeeting matches the current meeting; Idle in a Breakout still counts.
 */
internal fun ZoomState.isOtherMeetingRunning(meeting: ZoomMeeting) =
    (meetingState != ZoomMeetingState.Idle || room !is ZoomRoom.Main) &&
            !meeting.isSameMeeting(this.meeting)

internal fun ZoomState.isSameRoomState(state: ZoomState): Boolean =
    room == state.room && meetingState == state.meetingState

/**
 * The main room yields its stored breakout, so callers always get a Breakout.
 */
internal fun ZoomRoom.breakout(): ZoomRoom.Breakout = when (this) {
    is ZoomRoom.Main -> breakout
    is ZoomRoom.Breakout -> this
}

// From the main room only entering a breakout counts as transition, from a breakout only leaving it
internal fun ZoomRoom.isInTransition(): Boolean = when (this) {
    is ZoomRoom.Main -> breakout.state == MeetingBreakoutState.ENTERING
    is ZoomRoom.Breakout -> state == MeetingBreakoutState.LEAVING
}

internal fun ZoomHelperError.isSdkError(): Boolean = this in listOf(
    ZoomHelperError.SdkNotInitialized,
    ZoomHelperError.SdkJWTTokenExpired,
    ZoomHelperError.SdkJWTTokenUnavailable,
)

internal fun MeetingBreakoutState.isInRoom(): Boolean = this in listOf(
    MeetingBreakoutState.IN_ROOM,
    MeetingBreakoutState.IN_CLOSED_ROOM,
)

internal fun MeetingBreakoutState.isInTransition(): Boolean = this in listOf(
    MeetingBreakoutState.ENTERING,
    MeetingBreakoutState.LEAVING,
)

/**
 * With both ids set the active user wins; otherwise sharingUserId is returned, null even when
 * activeUserId exists.
 */
internal fun ZoomMeetingState.InMeeting.getActiveOrSharingUserId(): Long? =
    if (sharingUserId != null && activeUserId != null) activeUserId else sharingUserId
