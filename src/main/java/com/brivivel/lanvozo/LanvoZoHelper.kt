/*
 * Single entry point that forwards commands to LanvoZoClient and exposes state, errors and events
 * through three conflated broadcast channels shared with LanvoZoStateManager; each holds only its
 * latest value and starts with a default, so a new subscriber gets the current value at once.
 */
package com.brivivel.lanvozo

import android.content.Context
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

object LanvoZoHelper {

    val stateChannel = ConflatedBroadcastChannel(LanvoZoState())
    val errorsChannel = ConflatedBroadcastChannel<LanvoZoError>(LanvoZoError.None)
    val eventsChannel: BroadcastChannel<LanvoZoEvent> = ConflatedBroadcastChannel(LanvoZoEvent.None)

    private val stateManager = LanvoZoStateManager(stateChannel, errorsChannel, eventsChannel)

    /**
     * Must stay declared after stateManager, which the client receives at construction.
     */
    internal val client = LanvoZoClient(stateManager)

    fun initialize(context: Context) = client.initialize(context)

    fun setCamera(enabled: Boolean) {
        client.setCamera(enabled)
    }

    fun setMicrophone(enabled: Boolean) {
        client.setMicrophone(enabled)
    }

    fun setSound(enabled: Boolean) {
        client.muteConference(!enabled)
    }

    fun join(conference: LanvoZoConference) {
        // Resets any earlier error and event so subscribers don't see leftovers from a previous
        // conference.
        clearError()
        clearEvent()
        client.join(conference)
    }

    fun leave() {
        client.leave()
    }

    fun requestLeave() = stateManager.onEvent(LanvoZoEvent.LeaveRequested)

    fun clearError() {
        stateManager.clearError()
    }

    fun clearEvent() {
        stateManager.clearEvent()
    }
}
