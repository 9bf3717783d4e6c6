/*
 * Publishes player state, errors and events to caller-supplied channels. Every update runs as a
 * coroutine on the main dispatcher under one shared job. State updates take the latest conflated
 * value, change it with copy and send the result.
 */
package com.brivivel.player

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.launch

class StreamPlayerStateManager constructor(
    internal val stateChannel: ConflatedBroadcastChannel<StreamPlayerState>,
    private val errorsChannel: BroadcastChannel<StreamError>,
    internal val eventsChannel: BroadcastChannel<StreamEvent>
) : CoroutineScope {

    /**
     * Parent of every launched coroutine; once cancelled, later updates never run.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private inline fun updateState(crossinline block: suspend (StreamPlayerState) -> StreamPlayerState) {
        launch {
            // The channel must already hold a state, since value throws when empty; it is read
            // when the coroutine runs, not at the call.
            stateChannel.sendBlocking(block(stateChannel.value))
        }
    }

    fun cancelRunningUpdates() {
        job.cancel()
    }

    fun onStreamChanged(streamInfo: StreamInfo) {
        updateState {
            it.copy(streamInfo = streamInfo, playbackState = StreamPlaybackState.IDLE)
        }
    }

    fun onPlaybackStateChanged(state: StreamPlaybackState) {
        updateState { currentState ->
            if (state == StreamPlaybackState.STOPPED && currentState.streamInfo?.isLive == false) {
                eventsChannel.offer(StreamEvent.StreamEnded)
            }

            currentState.copy(playbackState = state)
        }
    }

    fun onMute(muted: Boolean) {
        updateState {
            it.copy(audioMuted = muted)
        }
    }

    fun onError(error: StreamError) {
        launch {
            errorsChannel.offer(error)
        }
    }

    /**
     * Sending None replaces the last error for subscribers.
     */
    fun clearError() = onError(StreamError.None)

    fun onEvent(event: StreamEvent) {
        launch {
            eventsChannel.offer(event)
        }
    }

    fun clearEvent() = onEvent(StreamEvent.None)
}
