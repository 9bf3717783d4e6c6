/*
 * Answers a missing-name request by passing null and the meeting's userName to handler.b.
 */
package com.brivivel.zoom

import us.zoom.sdk.InMeetingEventHandler

class ZoomNameHandlerImpl(
    private val handler: InMeetingEventHandler,
) : ZoomMeetingDataHandler() {

    override fun apply(meeting: ZoomMeeting) =
        handler.b(null, meeting.userName)
}
