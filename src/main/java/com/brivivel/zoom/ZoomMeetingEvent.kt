/*
 * Sealed meeting events. Object cases carry no data, while leave and permission requests carry a
 * room or a permission name.
 */
package com.brivivel.zoom

sealed class ZoomMeetingEvent {
    object None : ZoomMeetingEvent()
    object MeetingFinished : ZoomMeetingEvent()
    object EnableCameraAsked : ZoomMeetingEvent()
    object EnableMicrophoneAsked : ZoomMeetingEvent()
    data class LeaveRequested(val room: ZoomRoom) : ZoomMeetingEvent()
    data class UserPermissionRequested(val systemPermissionName: String) : ZoomMeetingEvent()
}
