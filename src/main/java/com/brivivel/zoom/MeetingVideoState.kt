/*
 * Models video as either unavailable or available with the camera switched on or off.
 */
package com.brivivel.zoom

sealed class MeetingVideoState {
    object Disabled : MeetingVideoState()
    data class Enabled(val cameraOn: Boolean) : MeetingVideoState()
}
