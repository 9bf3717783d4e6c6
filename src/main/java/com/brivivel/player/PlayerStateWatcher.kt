/*
 * Listens to one SimpleExoPlayer at a time and passes its state changes to the
 * StreamPlayerStateManager as StreamPlaybackState values. Errors are passed on as StreamError
 * values. attach arms a budget of MAX_START_RETRIES restarts; a source error while the player is
 * idle uses one restart and prepares the current media item again instead of reporting the error.
 * Reaching READY clears the budget, and so does a source error that is not retried, so retries
 * cover only start-up failures.
 */
package com.brivivel.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline

import java.util.concurrent.atomic.AtomicInteger

private const val MAX_START_RETRIES = 10

class PlayerStateWatcher(private val stateManager: StreamPlayerStateManager): Player.Listener {
    private val startRetriesLeft = AtomicInteger(0)
    private var player: SimpleExoPlayer? = null

    private fun restartPlayback() {
        player?.let {
            val timeline = it.currentTimeline
            // With an empty timeline there is no item to reload, and the restart does nothing.
            val mediaItem = if (timeline.isEmpty) {
                null
            } else {
                val window = Timeline.Window()
                val currentItemIndex = it.currentWindowIndex
                timeline.getWindow(currentItemIndex, window).mediaItem
            }
            mediaItem?.run {
                it.setMediaItems(listOf(this))
                it.prepare()
            }
        }
    }

    fun attach(player: SimpleExoPlayer) {
        // Detaching first removes this listener from any earlier player.
        detach()
        startRetriesLeft.set(MAX_START_RETRIES)
        player.addListener(this)
        this.player = player
    }

    fun detach() {
        startRetriesLeft.set(0)
        player?.removeListener(this)
        player = null
    }

    override fun onPlaybackStateChanged(state: Int) {
        player?.let {
            when (state) {
                Player.STATE_IDLE -> stateManager.onPlaybackStateChanged(StreamPlaybackState.IDLE)
                Player.STATE_BUFFERING -> stateManager.onPlaybackStateChanged(StreamPlaybackState.BUFFERING)
                Player.STATE_READY -> {
                    // Once playback is ready, later source errors are reported at once instead of
                    // retried.
                    startRetriesLeft.set(0)
                    stateManager.onPlaybackStateChanged(
                        if (it.isPlaying) StreamPlaybackState.PLAYING else StreamPlaybackState.PAUSED
                    )
                }
                Player.STATE_ENDED -> stateManager.onPlaybackStateChanged(StreamPlaybackState.STOPPED)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // With no player the value is null, which never equals READY, so nothing is reported.
        player?.playbackState.let {
            if (it == Player.STATE_READY) {
                stateManager.onPlaybackStateChanged(
                    if (isPlaying) StreamPlaybackState.PLAYING else StreamPlaybackState.PAUSED
                )
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if ((error as? ExoPlaybackException)?.type == ExoPlaybackException.TYPE_SOURCE) {
            val state = player?.playbackState
            // With a budget of 10, decrements yield 9 down to 0, which allows ten restarts; the
            // eleventh yields -1 and the error is reported.
            if (state == Player.STATE_IDLE && startRetriesLeft.decrementAndGet() >= 0) {
                restartPlayback()
                return
            }

            startRetriesLeft.set(0)
        }

        // Source errors map to DataLoadingError and every other error maps to InternalError.
        stateManager.onError(
            if ((error as? ExoPlaybackException)?.type == ExoPlaybackException.TYPE_SOURCE) {
                StreamError.DataLoadingError(error)
            } else {
                StreamError.InternalError(error)
            }
        )
    }
}
