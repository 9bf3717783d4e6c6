/*
 * Wraps the shared StreamPlayerHelper for HLS playback and asks the stream API for a session's
 * stream status and recording. Callers start a live stream or a recording, then drive playback and
 * observe state, error and event flows. They call resolveEvent or resolveError to clear the
 * current event or error once it is handled. Network failures are logged and turned into fallback
 * values rather than thrown.
 */
package com.brivivel.android.app.providers.players

import android.content.Context
import com.brivivel.android.app.model.stream.HLSStreamStatus
import com.brivivel.android.app.model.stream.StreamRecording
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.providers.retroapi.api.StreamApi
import com.brivivel.android.app.utils.await
import com.brivivel.player.StreamError
import com.brivivel.player.StreamEvent
import com.brivivel.player.StreamInfo
import com.brivivel.player.StreamPlayerHelper
import com.brivivel.player.StreamPlayerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import timber.log.Timber

class HLSPlayerProvider(context: Context, rpcApi: RpcApi) {

    /**
     * Assigning RpcApi to a StreamApi-typed field compiles only because RpcApi is a StreamApi
     * subtype.
     */
    private val streamApi: StreamApi = rpcApi

    init {
        // Runs on each construction, so every new provider calls initialize on the shared helper
        // again with its own context.
        StreamPlayerHelper.initialize(context)
    }

    val state: StreamPlayerState
        get() = StreamPlayerHelper.stateChannel.value

    fun streamPlayerUpdates(): Flow<StreamPlayerState> = StreamPlayerHelper.stateChannel.asFlow()

    fun streamPlayerErrors(): Flow<StreamError> = StreamPlayerHelper.errorsChannel.asFlow()

    fun streamPlayerEvents(): Flow<StreamEvent> = StreamPlayerHelper.eventsChannel.asFlow()

    fun startLiveStream(sessionId: String, streamUrl: String) {
        // The third StreamInfo argument is true here and false in startRecording; that flag is the
        // only difference between the two starts.
        StreamPlayerHelper.start(StreamInfo(sessionId, streamUrl, true))
    }

    fun startRecording(sessionId: String, streamUrl: String) {
        StreamPlayerHelper.start(StreamInfo(sessionId, streamUrl, false))
    }

    fun stopStream() {
        StreamPlayerHelper.stop()
    }

    fun resolveEvent() {
        StreamPlayerHelper.clearEvent()
    }

    fun resolveError() {
        StreamPlayerHelper.clearError()
    }

    fun play() {
        StreamPlayerHelper.play()
    }

    fun pause() {
        StreamPlayerHelper.pause()
    }

    fun seekTo(time: Long) {
        StreamPlayerHelper.seekTo(time)
    }

    fun setMute(mute: Boolean) {
        StreamPlayerHelper.setMute(mute)
    }

    suspend fun getHLSStreamStatus(sessionId: String): HLSStreamStatus {
        // Any failure, including one raised while awaiting, is logged and yields Unavailable
        // instead of propagating.
        return try {
            streamApi.getHLSStreamStatus(sessionId).await().stream
        } catch (tr: Throwable) {
            Timber.w(tr, "Unable to receive stream status for '$sessionId'")
            HLSStreamStatus.Unavailable()
        }
    }

    /**
     * Any failure is logged and reported as null.
     */
    suspend fun getRecordingInfo(sessionId: String): StreamRecording? {
        return try {
            streamApi.getStreamRecording(sessionId).await()
        } catch (tr: Throwable) {
            Timber.w(tr, "Unable to receive recording for '$sessionId'")
            null
        }
    }
}
