/*
 * Declares the notifications an embedded web player reports back: initialization, seeks, play
 * state, buffering, position, volume, mute, speed, ending and error cases.
 */
package com.brivivel.android.app.utils.stream.webplayer

interface WebPlayerCallback {
    fun onInitialized(playerType: String, videoId: String)

    fun onSeek(from: Float, to: Float)

    fun onPlaying(playing: Boolean)

    fun onBuffering()

    fun onPositionUpdated(position: Float)

    fun onVolumeUpdated(volume: Float)

    fun onMuteUpdated(muted: Boolean)

    fun onSpeedUpdated(speed: Float)

    fun onVideoEnded()

    fun onVideoUnavailable()

    fun onPlayerNotFound()

    fun onVideoAccessRestricted()
}
