/*
 * Keeps one ExoPlayer for the whole process and forwards playback commands to it, while a state
 * manager publishes state, errors and events on conflated broadcast channels that every caller can
 * subscribe to. Until initialize runs, player is null and every playback command, start included,
 * does nothing; setMute still records the flag in the state manager.
 */
package com.brivivel.player

import android.content.Context

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

/**
 * Single process-wide stream player; its state, errors and events are shared by every caller.
 */
object StreamPlayerHelper {

    /**
     * Conflated channels keep only the latest value, so a new subscriber first gets the current
     * state, or else the initial state, no-error and no-event values.
     */
    val stateChannel = ConflatedBroadcastChannel(StreamPlayerState())
    val errorsChannel = ConflatedBroadcastChannel<StreamError>(StreamError.None)
    val eventsChannel: BroadcastChannel<StreamEvent> = ConflatedBroadcastChannel(StreamEvent.None)

    internal val stateManager = StreamPlayerStateManager(stateChannel, errorsChannel, eventsChannel)

    private val stateWatcher = PlayerStateWatcher(stateManager)
    private var durationManager: StreamDurationManager? = null

    var player: SimpleExoPlayer? = null
        private set

    fun initialize(context: Context) {
        if (player == null) {
            player = SimpleExoPlayer.Builder(context.applicationContext).build()
            durationManager = StreamDurationManager(context.applicationContext)
        }
    }

    /**
     * A live stream ends when the stream end broadcast arrives; a recording ends with its media.
     */
    fun start(streamInfo: StreamInfo) {
        val player = player ?: return
        // Ends the previous stream first, stopping its duration watch and clearing its media, so
        // nothing carries over into the new one.
        stop()
        stateWatcher.attach(player)
        stateManager.onStreamChanged(streamInfo)
        player.setMediaItem(MediaItem.fromUri(streamInfo.url))
        player.prepare()
        player.playWhenReady = true
        if (streamInfo.isLive) {
            durationManager?.startWatching(StopAndEndAction)
        }
    }

    fun stop() {
        durationManager?.stopWatching()
        player?.run {
            stop()
            clearMediaItems()
        }
    }

    fun play() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun seekTo(time: Long) {
        player?.seekTo(time)
    }

    fun setMute(mute: Boolean) {
        player?.volume = if (mute) 0f else 1f
        stateManager.onMute(mute)
    }

    fun clearEvent() = stateManager.clearEvent()

    fun clearError() = stateManager.clearError()
}
