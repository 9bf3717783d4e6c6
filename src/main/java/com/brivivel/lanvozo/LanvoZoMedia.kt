/*
 * Represents a conference media connection, either a speaker stream with audio and video flags or
 * a screen shared from a device.
 */
package com.brivivel.lanvozo

sealed class LanvoZoMedia {
    abstract val mediaId: String

    data class Speaker(override val mediaId: String, val hasAudio: Boolean, val hasVideo: Boolean) : LanvoZoMedia()
    data class SharedScreen(override val mediaId: String, val deviceId: String) : LanvoZoMedia()
}
