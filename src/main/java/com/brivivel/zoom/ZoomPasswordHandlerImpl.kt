/*
 * Meeting data handler that passes the meeting's password, then its user name, to the wrapped
 * in-meeting event handler.
 */
package com.brivivel.zoom

import us.zoom.sdk.InMeetingEventHandler

internal class ZoomPasswordHandlerImpl(
    private val handler: InMeetingEventHandler,
) : ZoomMeetingDataHandler() {
    override fun apply(meeting: ZoomMeeting) {
        handler.b(meeting.password, meeting.userName)
    }
}
