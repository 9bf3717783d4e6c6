/*
 * Stops playback through StreamPlayerHelper, then reports StreamEnded to the state manager's
 * events.
 */
package com.brivivel.player

object StopAndEndAction : () -> Unit {

    override operator fun invoke() {
        StreamPlayerHelper.stop()
        StreamPlayerHelper.stateManager.onEvent(StreamEvent.StreamEnded)
    }
}
