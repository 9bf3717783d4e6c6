/*
 * Applies a meeting by passing its user name and email, with false, to the wrapped handler's a().
 */
package com.brivivel.zoom

import us.zoom.sdk.InMeetingEventHandler

class ZoomEmailHandlerImpl(private val handler: InMeetingEventHandler) : ZoomMeetingDataHandler() {
    override fun apply(meeting: ZoomMeeting) {
        handler.a(meeting.userName, meeting.userEmail, false)
    }
}
