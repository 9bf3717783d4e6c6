/*
 * Wraps an inflated StyledPlayerView and reports the attached player's duration, position and
 * buffered position through three optional callbacks. The values live in observable properties
 * that fire their callback only when the value changes, and each callback setter calls the new
 * callback with the current value at once. attachPlayer takes the shared player from
 * StreamPlayerHelper, resets the values and starts a self-rescheduling Runnable that reads the
 * player while it is ready and playing. detachPlayer and onPause cancel that Runnable, and
 * onResume starts it again.
 */
package com.brivivel.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

import kotlin.properties.Delegates

class HLSPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        private const val SECOND: Long = 1000L
    }

    var onPositionChanged: ((Long) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(positionObservable)
        }

    var onBufferingChanged: ((Long) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(bufferingObservable)
        }

    var onDurationChanged: ((Long) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(durationObservable)
        }

    /**
     * Repeated polls that read the same value trigger no callback.
     */
    private var positionObservable: Long by Delegates.observable(0L) { _, old, new ->
        if (old != new) onPositionChanged?.invoke(new)
    }

    private var bufferingObservable: Long by Delegates.observable(0L) { _, old, new ->
        if (old != new) onBufferingChanged?.invoke(new)
    }

    private var durationObservable: Long by Delegates.observable(0L) { _, old, new ->
        if (old != new) onDurationChanged?.invoke(new)
    }

    private val playerView: StyledPlayerView
    private val progressUpdater = Runnable { updateProgress() }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_hls_player, this, false)
        playerView = view.findViewById(R.id.player_view)
        addView(view)
    }

    private fun updateProgress() {
        // Dropping any pending run first keeps calls from attach and resume from starting a second
        // polling loop.
        removeCallbacks(progressUpdater)
        // With no player attached nothing is posted, so polling stops until attachPlayer or
        // onResume runs again.
        playerView.player?.let { player ->
            var nextUpdateInMs = SECOND
            if (player.playbackState == Player.STATE_READY && player.isPlaying) {
                durationObservable = player.duration
                positionObservable = player.currentPosition
                bufferingObservable = player.bufferedPosition

                // Align the next update with the next whole second, skipping one if it is too close
                val remainder = SECOND - positionObservable % SECOND
                // Example: at position 12,300 ms the remainder is 700, so the next read is at
                // 13,000; at 12,850 the remainder of 150 is under 200, so the wait becomes 1,150
                // and lands at 14,000.
                nextUpdateInMs = if (remainder >= 200L) remainder else remainder + SECOND
            }
            postDelayed(progressUpdater, nextUpdateInMs)
        }
    }

    fun attachPlayer() {
        playerView.player = StreamPlayerHelper.player
        // Zeroing first means a player that is not yet ready reports 0 until polling sees it
        // playing.
        durationObservable = 0L
        positionObservable = 0L
        bufferingObservable = 0L
        playerView.player?.let {
            val state = it.playbackState
            if (state == Player.STATE_READY) {
                durationObservable = it.duration
                positionObservable = it.currentPosition
                bufferingObservable = it.bufferedPosition
            }
        }
        updateProgress()
    }

    fun detachPlayer() {
        playerView.player = null
        removeCallbacks(progressUpdater)
        // The setters invoke nothing for null, so clearing the callbacks sends no final value.
        onDurationChanged = null
        onPositionChanged = null
        onBufferingChanged = null
    }

    fun onPause() {
        playerView.onPause()
        removeCallbacks(progressUpdater)
    }

    fun onResume() {
        playerView.onResume()
        updateProgress()
    }
}
