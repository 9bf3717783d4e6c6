/*
 * Translates the Zoom SDK's in-meeting controllers into this module's room, audio and video
 * states, and passes user actions back to them. The four controllers are read from the
 * InMeetingService once, at construction. getCurrentRoom combines SDK checks with the previously
 * reported room, so the transitional states ENTERING and LEAVING survive until the SDK catches up.
 * joinBreakoutRoom and leaveBreakoutRoom publish those states to the ZoomStateManager before
 * asking the SDK to move. Enabling the microphone or video also clears the manager's resume state.
 */
package com.brivivel.zoom

import us.zoom.sdk.IBOAttendee
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingBOController
import us.zoom.sdk.InMeetingChatController
import us.zoom.sdk.InMeetingService
import us.zoom.sdk.InMeetingVideoController

class ZoomMeetingController(
    private val stateManager: ZoomStateManager,
    private val inMeetingService: InMeetingService,
) {

    private val videoController: InMeetingVideoController = inMeetingService.inMeetingVideoController
    private val audioController: InMeetingAudioController = inMeetingService.inMeetingAudioController
    private val breakOutRoomsController: InMeetingBOController = inMeetingService.inMeetingBOController
    private val chatController: InMeetingChatController = inMeetingService.inMeetingChatController

    // Keeps the previous room while leaving, otherwise reports the current breakout room
    private fun obtainInBreakout(previousRoom: ZoomRoom, allowLeaveBreakout: Boolean): ZoomRoom =
        previousRoom
            .takeIf { it.breakout().state == MeetingBreakoutState.LEAVING }
            ?: ZoomRoom.Breakout(
                    state = if (allowLeaveBreakout) MeetingBreakoutState.IN_ROOM
                            else MeetingBreakoutState.IN_CLOSED_ROOM,
                    name = ZoomCustomUIHealer.getBreakoutRoomName(breakOutRoomsController)
            )

    /**
     * While the previous breakout state is ENTERING, previousRoom is returned unchanged. Otherwise
     * the result is a Main room holding a Breakout. Its state is LEFT only when leaving is allowed
     * and the previous state was LEAVING or LEFT, and ASSIGNED otherwise. For example, allowed and
     * LEAVING gives LEFT, while not allowed and LEAVING gives ASSIGNED.
     */
    private fun obtainOutBreakout(previousRoom: ZoomRoom, allowLeaveBreakout: Boolean): ZoomRoom {
        val breakoutState = previousRoom.breakout().state
        return breakoutState
            .takeIf { it != MeetingBreakoutState.ENTERING }
            ?.let {
                if (!allowLeaveBreakout ||
                    it != MeetingBreakoutState.LEAVING &&
                    it != MeetingBreakoutState.LEFT) MeetingBreakoutState.ASSIGNED
                    else MeetingBreakoutState.LEFT
            }
            ?.let {
                ZoomRoom.Main(
                    ZoomRoom.Breakout(it, ZoomCustomUIHealer.getBreakoutRoomName(breakOutRoomsController))
                )
            }
            ?: previousRoom
    }

    /**
     * e() is checked before a(), so the in-breakout branch wins when both are true. A null meeting
     * makes allowLeaveBreakout default to true.
     */
    internal fun getCurrentRoom(meeting: ZoomMeeting?, previousRoom: ZoomRoom): ZoomRoom {
        return when {
            breakOutRoomsController.e()    -> obtainInBreakout(previousRoom, meeting?.settings?.allowLeaveBreakout ?: true)
            breakOutRoomsController.a() -> obtainOutBreakout(previousRoom, meeting?.settings?.allowLeaveBreakout ?: true)
            else -> ZoomRoom.Main()
        }
    }

    internal val isChatEnabled: Boolean get() = !chatController.a()

    internal val isQAEnabled: Boolean get() = ZoomCustomUIHealer.isQAEnabled(inMeetingService)

    /**
     * Without a(), only the speaker flag b() is reported. With a(), the first flag requires b()
     * true and d() false.
     */
    internal fun audioState(): MeetingAudioState {
        return if (!audioController.a()) MeetingAudioState.SpeakersOnly(audioController.b())
            else MeetingAudioState.SpeakersAndMic(audioController.b() && !audioController.d(), audioController.b())
    }

    /**
     * Nothing happens unless a() holds. Turning the microphone on also forces the speakers on.
     */
    fun setMicrophone(enabled: Boolean) {
        if (audioController.a()) {
            audioController.e(!enabled)

            if (enabled) {
                setSpeakers(true)
                stateManager.clearResumeState()
            }
        }
    }

    /**
     * Acts only when the request differs from b(). Disabling while a() holds first calls e(true),
     * the same call setMicrophone(false) makes. When g() is true, the change goes through
     * ZoomCustomUIHealer instead of f() or c().
     */
    fun setSpeakers(enabled: Boolean) {
        if (enabled != audioController.b()) {
            if (audioController.a() && !enabled) {
                audioController.e(true)
            }

            if (inMeetingService.g()) {
                ZoomCustomUIHealer.setWebinarAttendeeSpeakers(enabled)
            } else if (enabled) {
                audioController.f()
            } else {
                audioController.c()
            }
        }
    }

    /**
     * The attendee is taken only under the same a()-and-not-e() condition as getCurrentRoom's
     * out-of-breakout branch. ENTERING is published before attendee.b(), so obtainOutBreakout
     * keeps it until e() turns true.
     */
    fun joinBreakoutRoom() {
        val attendee: IBOAttendee? = breakOutRoomsController.c()
            .takeIf { breakOutRoomsController.a() && !breakOutRoomsController.e() }
        if (attendee != null) {
            stateManager.onRoom(
                ZoomRoom.Main(
                    ZoomRoom.Breakout(
                        state = MeetingBreakoutState.ENTERING,
                        name = ZoomCustomUIHealer.getBreakoutRoomName(breakOutRoomsController)
                    )
                )
            )

            attendee.b()
        }
    }

    /**
     * LEAVING is published before leaving, so obtainInBreakout keeps returning it while e() is
     * still true.
     */
    fun leaveBreakoutRoom() {
        if (breakOutRoomsController.e()) {
            stateManager.onRoom(
                ZoomRoom.Breakout(
                    state = MeetingBreakoutState.LEAVING,
                    name = ZoomCustomUIHealer.getBreakoutRoomName(breakOutRoomsController)
                )
            )

            ZoomCustomUIHealer.leaveBreakoutRoom(breakOutRoomsController)
        }
    }

    /**
     * When a() is false the result is Disabled, whatever b() is. Otherwise Enabled's flag is the
     * inverse of b().
     */
    internal fun videoState(): MeetingVideoState {
        return when {
            !videoController.a() -> MeetingVideoState.Disabled
            videoController.b() -> MeetingVideoState.Enabled(false)
            else -> MeetingVideoState.Enabled(true)
        }
    }

    /**
     * Same pattern as setMicrophone, but it does not touch the speakers.
     */
    fun setVideo(enabled: Boolean) {
        if (videoController.a()) {
            videoController.e(!enabled)

            if (enabled) {
                stateManager.clearResumeState()
            }
        }
    }

    fun setVideoRotation(rotation: Int) {
        videoController.c(rotation)
    }

    /**
     * Both flags are computed at call time and handed to the callback. Nothing is kept here.
     */
    internal fun storeMediaState(storeFunction: (isMicrophoneActive: Boolean, isCameraActive: Boolean) -> Unit) {
        storeFunction(audioController.a() && !audioController.d(), videoController.a() && !videoController.b())
    }
}
