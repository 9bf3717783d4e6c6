/*
 * Immutable player snapshot; the state manager replaces it via copy, starting IDLE and unmuted.
 */
package com.brivivel.player

data class StreamPlayerState(
    val streamInfo: StreamInfo? = null,
    val playbackState: StreamPlaybackState = StreamPlaybackState.IDLE,
    val audioMuted: Boolean = false
)
