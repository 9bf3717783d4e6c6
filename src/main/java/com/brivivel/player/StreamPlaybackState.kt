/*
 * Playback phases; reaching STOPPED on a non-live stream also emits StreamEnded.
 */
package com.brivivel.player

enum class StreamPlaybackState {
    IDLE,
    PLAYING,
    PAUSED,
    STOPPED,
    BUFFERING
}
