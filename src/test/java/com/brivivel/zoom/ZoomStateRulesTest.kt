package com.brivivel.zoom

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import us.zoom.sdk.InMeetingEventHandler

/**
 * The rules ZoomHelper's join and resolveUserDataError rest on: when another meeting counts as running, and what
 * each missing-data handler hands to the SDK.
 */
class ZoomStateRulesTest {
    private val meetingA = ZoomMeeting.create("1", "https://zoom.example/j/1", true)
    private val meetingB = ZoomMeeting.create("2", "https://zoom.example/j/2", true)

    @Test
    fun anotherMeetingRunsOnlyWhenBusyWithADifferentOne() {
        assertFalse(ZoomState(meeting = meetingA).isOtherMeetingRunning(meetingB))
        val inA = ZoomState(meeting = meetingA, meetingState = ZoomMeetingState.InMeeting())
        assertTrue(inA.isOtherMeetingRunning(meetingB))
        assertFalse(inA.isOtherMeetingRunning(meetingA))
        // a breakout room keeps the meeting busy even while its status reads idle
        val inBreakout = ZoomState(meeting = meetingA, room = ZoomRoom.Breakout(MeetingBreakoutState.IN_ROOM, "r"))
        assertTrue(inBreakout.isOtherMeetingRunning(meetingB))
    }

    @Test
    fun missingDataHandlersHandTheMeetingsCredentialsToTheSdk() {
        val calls = mutableListOf<String>()
        val handler = object : InMeetingEventHandler {
            override fun a(name: String?, email: String?, p2: Boolean) { calls.add("email $name $email") }
            override fun b(password: String?, name: String?) { calls.add("password $password $name") }
        }
        val meeting = meetingA.withCredentials(name = "Ann", email = "ann@example.com", meetingPassword = "pw")
        ZoomPasswordHandlerImpl(handler).apply(meeting)
        ZoomNameHandlerImpl(handler).apply(meeting)
        ZoomEmailHandlerImpl(handler).apply(meeting)
        assertEquals(listOf("password pw Ann", "password null Ann", "email Ann ann@example.com"), calls)
    }
}
