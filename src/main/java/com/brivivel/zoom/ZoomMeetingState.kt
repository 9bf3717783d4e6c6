/*
 * Models a meeting as a closed set of states: singleton objects for the phases that carry no data,
 * and InMeeting for an active call. InMeeting holds a user id, audio and video state, sharing and
 * active user ids, the hand flag, chat and Q&A flags, and the participants. Its defaults describe
 * an empty meeting with media disabled.
 */
package com.brivivel.zoom

sealed class ZoomMeetingState {
    object Idle : ZoomMeetingState()
    object Failed : ZoomMeetingState()

    object WaitingForHost : ZoomMeetingState()
    object InWaitingRoom : ZoomMeetingState()

    object Connecting : ZoomMeetingState()
    object Reconnecting : ZoomMeetingState()

    object Disconnecting : ZoomMeetingState()

    data class InMeeting(
        val userId: Long = 0,

        val audioState: MeetingAudioState = MeetingAudioState.Disabled,
        val videoState: MeetingVideoState = MeetingVideoState.Disabled,

        val sharingUserId: Long? = null,
        val activeUserId: Long? = null,
        val handRaised: Boolean = false,

        val chatEnabled: Boolean = false,
        val qaEnabled: Boolean = false,

        val participantsCount: Int = 0,
        val participants: List<Long> = emptyList(),

        ) : ZoomMeetingState()
}
