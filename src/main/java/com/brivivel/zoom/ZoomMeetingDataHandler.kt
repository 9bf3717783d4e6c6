/*
 * Sealed base for handlers that apply a ZoomMeeting.
 */
package com.brivivel.zoom

sealed class ZoomMeetingDataHandler {
    abstract fun apply(meeting: ZoomMeeting)
}
