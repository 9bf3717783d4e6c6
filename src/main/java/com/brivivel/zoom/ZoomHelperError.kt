/*
 * Lists the failures the helper publishes on its errors channel. None is that channel's initial
 * value and is written back whenever an error is cleared.
 */
package com.brivivel.zoom

sealed class ZoomHelperError {
    object None : ZoomHelperError()
    object SdkNotInitialized : ZoomHelperError()
    object SdkJWTTokenExpired : ZoomHelperError()
    object SdkJWTTokenUnavailable : ZoomHelperError()
    object LoginRequired: ZoomHelperError()
    /**
     * resolveUserDataError applies this handler to the meeting.
     */
    data class MeetingUserDataMissing(val handler: ZoomMeetingDataHandler) : ZoomHelperError()
    data class MeetingInternalError(val error: Int, val internalError: Int) : ZoomHelperError()
    object MeetingEndedByHost : ZoomHelperError()
    object FreeMeetingEnded : ZoomHelperError()
    object MeetingTimeout: ZoomHelperError()
    object MeetingUnavailable : ZoomHelperError()
    object MeetingFull : ZoomHelperError()
    object MeetingUserBanned : ZoomHelperError()
    object MeetingLoginError : ZoomHelperError()
}
