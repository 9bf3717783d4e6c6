/*
 * Keeps one conflated channel of WebPlayerState in step with events from a web video player. Each
 * event handler goes through updateVideoStream, which launches a coroutine on the main thread that
 * reads the channel's latest value, copies it with a change, and sends it back. The change is only
 * made if the event's video id matches the current stream. onVideoUpdated swaps in a new stream:
 * it closes a gate, cancels pending updates, sends a fresh state, then reopens the gate.
 */
package com.brivivel.android.app.utils.stream.webplayer

import com.brivivel.android.app.model.features.items.WebStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class WebPlayerStateManager(private val stateChannel: ConflatedBroadcastChannel<WebPlayerState>) :
    CoroutineScope {

    /**
     * Parent of every coroutine launched here, so cancelChildren drops all pending updates at
     * once.
     */
    private val job = Job()
    // Blocks per-video updates while a new stream is being switched in
    @Volatile
    private var allowStreamUpdates = AtomicBoolean(true)

    fun cancelRunningUpdates() {
        // Only children are cancelled, so later launches in this scope still run.
        job.cancelChildren()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Buffering also clears playing, so the state never shows both.
     */
    fun onBuffering(videoId: String){
        updateVideoStream(videoId){
            it.copy(
                streamState = it.streamState.copy(playing = false, isBuffering = true)
            )
        }
    }

    fun onMuteUpdated(videoId: String, muted: Boolean) {
        updateVideoStream(videoId) {
            it.copy(
                streamState = it.streamState.copy(muted = muted)
            )
        }

    }

    /**
     * Any play or pause report means buffering has ended.
     */
    fun onPlaying(videoId: String, playing: Boolean){
        updateVideoStream(videoId){
            it.copy(
                streamState = it.streamState.copy(playing = playing, isBuffering = false)
            )
        }
    }

    /**
     * A moving position is taken as proof that buffering has ended.
     */
    fun onPositionUpdated(videoId: String, position: Float){
        updateVideoStream(videoId){
            it.copy(
                streamState = it.streamState.copy(isBuffering = false, position = position)
            )
        }
    }

    fun onSpeedUpdated(videoId: String, speed: Float){
        updateVideoStream(videoId){
            it.copy(
                streamState = it.streamState.copy(speed = speed)
            )
        }
    }

    fun onVideoEnded(videoId: String){
        updateVideoStream(videoId) {
            it.copy(
                streamState = it.streamState.copy(playing = false)
            )
        }
    }

    fun onVolumeUpdated(videoId: String, volume: Float){
        updateVideoStream(videoId){
            it.copy(
                streamState = it.streamState.copy(volume = volume)
            )
        }
    }

    fun onVideoUpdated(stream: WebStream) = with(stateChannel){
        // Reading value throws if nothing has been sent yet. A repeat call with the current
        // stream's id keeps its state; for example, with id "a" current, "a" does nothing while
        // "b" resets to playing = true.
        if(value.stream?.id != stream.id){
            // The gate closes before cancelling, so an update already running does not send an old
            // stream's state over the new one.
            allowStreamUpdates.set(false)
            job.cancelChildren()

            launch {
                if(!isClosedForSend) {
                    val newState = WebPlayerState(
                        stream = stream,
                        streamState = WebStreamState(
                            playing = true
                        )
                    )
                    send(newState)
                }
                // The gate reopens even when the channel is closed for send.
                allowStreamUpdates.set(true)
            }

        }

    }

    private fun updateVideoStream(videoId: String, updateBlock: (WebPlayerState) -> WebPlayerState) : Unit =
        with(stateChannel) {
            // The gate is checked here and again before sending, since it may close in between.
            if (allowStreamUpdates.get()) {
                launch {
                    // An event for a different or absent stream is dropped.
                    val currentState = value.takeIf {
                        it.stream?.id == videoId
                    }

                    currentState?.run {
                        val newState = updateBlock.invoke(currentState)
                        if (!isClosedForSend && allowStreamUpdates.get()) {
                            send(newState)
                        }
                    }
                }
            }
        }
}
