/*
 * Keeps the app state in a conflated broadcast channel and turns callbacks into state, error and
 * event updates. Each update launches a coroutine on the main dispatcher under one shared job,
 * reads the channel's current state, applies a transform and sends the result back. Errors and
 * events go to their own channels instead. Changes to users, sound or screen sharing apply only
 * while the state is InConference.
 */
package com.brivivel.lanvozo

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LanvoZoStateManager(private val stateChannel: ConflatedBroadcastChannel<LanvoZoState>,
                             private val errorsChannel: BroadcastChannel<LanvoZoError>,
                             private val eventsChannel: BroadcastChannel<LanvoZoEvent>) : CoroutineScope {
    /**
     * Parent of every launched update. cancelChildren leaves this job active, so later updates
     * still run.
     */
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun onInitialized() {
        updateState { it.copy(isInitialized = true) }
    }

    /**
     * A null conference means Disconnected. Any other conference starts at Connecting, so user and
     * sharing updates are dropped until onConferenceState sets InConference.
     */
    fun onConference(conference: LanvoZoConference?) {
        updateState {
            it.copy(
                conference = conference,
                conferenceState = if (conference == null) ConferenceState.Disconnected else ConferenceState.Connecting
            )
        }
    }

    fun onConferenceState(state: ConferenceState) {
        updateState { it.copy(conferenceState = state) }
    }

    fun onError(error: LanvoZoError) {
        launch {
            errorsChannel.offer(error)
        }
    }

    /**
     * Clearing sends the None marker, so subscribers must treat None as no error.
     */
    fun clearError() {
        onError(LanvoZoError.None)
    }

    fun onEvent(event: LanvoZoEvent) {
        launch {
            eventsChannel.offer(event)
        }
    }

    fun clearEvent() {
        onEvent(LanvoZoEvent.None)
    }

    /**
     * The flag is inverted: muted = true stores soundEnabled = false.
     */
    fun onConferenceMuted(muted: Boolean) {
        updateInConference { it.copy(soundEnabled = !muted) }
    }

    fun onSharedScreen(sharingUserId: String?) {
        updateInConference { it.copy(sharingUserId = sharingUserId) }
    }

    /**
     * Appends without checking for duplicates, so adding the same user twice leaves two entries.
     */
    fun onUserAdd(user: LanvoZoUser) {
        updateInConference { it.copy(users = it.users + user) }
    }

    /**
     * Drops every user with this clientId. An unknown id leaves the list unchanged.
     */
    fun onUserRemove(clientId: String) {
        updateInConference { conference ->
            conference.copy(users = conference.users.filter { it.clientId != clientId })
        }
    }

    fun onUsersUpdated(users: List<LanvoZoUser>) {
        updateInConference {
            it.copy(users = users)
        }
    }

    fun onUsersCleared() {
        updateInConference {
            it.copy(users = emptyList())
        }
    }

    private inline fun updateInConference(crossinline block: (ConferenceState.InConference) -> ConferenceState.InConference) {
        updateState {
            val conferenceState = it.conferenceState
            if (conferenceState is ConferenceState.InConference) {
                it.copy(conferenceState = block(conferenceState))
            } else {
                // Ignore updates if we are not in a conference
                it
            }
        }
    }

    /**
     * The state is read when the coroutine runs, not when this is called.
     * ConflatedBroadcastChannel.value throws if nothing was sent yet, so the channel must hold a
     * state before the first update.
     */
    private inline fun updateState(crossinline block: suspend (LanvoZoState) -> LanvoZoState) {
        launch { stateChannel.sendBlocking(block(stateChannel.value)) }
    }

    /**
     * Drops updates that are launched but not yet finished, while the scope stays usable.
     */
    fun cancelRunningUpdates() {
        job.cancelChildren()
    }
}
