/*
 * Drives one LanvoZoStateManager through a whole conference and reads back the three conflated
 * channels it was built with. Each step is asserted only after idle() drains the Robolectric main
 * looper, so any work the manager queued there has run. Because the channels are conflated, each
 * assertion sees only the newest value of a channel, not the updates that led to it.
 */
package com.brivivel.lanvozo

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The meeting state the app reads while a client joins a channel: initialised, connecting, in the
 * conference with its users, sound and screen share, and disconnected again; user updates outside a
 * conference are dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanvoZoStateManagerTest {
    private val state = ConflatedBroadcastChannel(LanvoZoState())
    private val errors = ConflatedBroadcastChannel<LanvoZoError>(LanvoZoError.None)
    private val events = ConflatedBroadcastChannel<LanvoZoEvent>(LanvoZoEvent.None)
    private val manager = LanvoZoStateManager(state, errors, events)

    /**
     * Its media include a shared screen on device d2, which conference.sharedScreen is expected to
     * pick out.
     */
    private val conference = LanvoZoConference(
        "c1", ConferenceMetadata("sponsor", "Ann", "m1"), listOf(LanvoZoMedia.SharedScreen("m2", "d2")),
        "https://gateway.example/sync", "app", "device", "u1", "token",
        listOf(LanvoZoIceServer.create("stun:stun.example:3478", null, null)), "channel"
    )
    private val presenter = LanvoZoUser.LanvoZoPresenter("u2", "client2", "p2", "Bob")
    private val attendee = LanvoZoUser.LanvoZoAttendee("u3", "client3")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aConferenceGoesFromConnectingToItsUsersAndBackToDisconnected() {
        manager.onInitialized()
        manager.onUserAdd(attendee) // not in a conference yet: dropped
        manager.onConference(conference)
        idle()
        assertTrue(state.value.isInitialized)
        assertEquals(ConferenceState.Connecting, state.value.conferenceState)
        assertEquals("d2", state.value.conference!!.sharedScreen!!.deviceId)

        manager.onConferenceState(ConferenceState.InConference())
        manager.onUserAdd(presenter)
        manager.onUserAdd(attendee)
        manager.onSharedScreen("u2")
        manager.onConferenceMuted(true)
        idle()
        // The expected state has sharer u2, sound off after the mute, and the users in the order
        // they were added.
        assertEquals(ConferenceState.InConference("u2", false, listOf(presenter, attendee)), state.value.conferenceState)

        // Users are removed by client id, and client2 belongs to the presenter.
        manager.onUserRemove("client2")
        manager.onConferenceMuted(false)
        idle()
        val inConference = state.value.conferenceState as ConferenceState.InConference
        assertEquals(listOf(attendee), inConference.users)
        assertTrue(inConference.soundEnabled)

        manager.onError(LanvoZoError.JoinError)
        // A null conference resets the state to Disconnected and clears the conference, while the
        // error stays in its own channel.
        manager.onConference(null)
        idle()
        assertEquals(LanvoZoError.JoinError, errors.value)
        assertEquals(ConferenceState.Disconnected, state.value.conferenceState)
        assertEquals(null, state.value.conference)
        // As with the attendee added before joining, a users update outside a conference must not
        // bring back InConference.
        manager.onUsersUpdated(listOf(presenter))
        idle()
        assertFalse(state.value.conferenceState is ConferenceState.InConference)
    }
}
