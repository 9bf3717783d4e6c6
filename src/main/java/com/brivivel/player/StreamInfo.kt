package com.brivivel.player

/**
 * Describes a stream.
 * @param[id] id of the stream
 */
data class StreamInfo(
    val id: String,
    val url: String,
    val isLive: Boolean = false
)
