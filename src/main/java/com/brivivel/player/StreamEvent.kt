/*
 * One-shot player events; sending None replaces the previously delivered event.
 */
package com.brivivel.player

sealed class StreamEvent {
    object None : StreamEvent()
    object StreamEnded : StreamEvent()
}
