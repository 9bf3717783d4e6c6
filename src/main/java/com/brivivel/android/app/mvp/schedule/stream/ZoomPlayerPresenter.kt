/*
 * Declares the contract between a Zoom meeting presenter and its view. The presenter receives a
 * `ZoomStream` through `connect`, followed by join, leave, password, media, breakout, chat and Q&A
 * calls. The view is told about initialization, password or auth prompts, waiting, connecting to
 * and disconnecting from a `ZoomRoom`, meeting events and state updates, and errors.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.android.app.model.features.items.ZoomStream
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.zoom.ZoomHelperError
import com.brivivel.zoom.ZoomMeetingEvent
import com.brivivel.zoom.ZoomMeetingState
import com.brivivel.zoom.ZoomRoom

interface ZoomPlayerPresenter : Presenter<ZoomPlayerPresenter.View> {

    interface View {
        /**
         * `firstAttempt` tells the view whether a password has already been tried for this
         * meeting.
         */
        fun onMeetingPasswordRequired(firstAttempt: Boolean)
        fun onWaitingForMeeting(message: String, showSessionTime: Boolean)
        fun onConnectingTo(room: ZoomRoom)
        fun onMeetingEvent(event: ZoomMeetingEvent)
        fun onError(error: ZoomHelperError)
        fun onDisconnectingFrom(room: ZoomRoom)
        fun onDisconnectedFromMeeting()
        /**
         * State updates arrive only for the in-meeting state, paired with the room they belong to.
         */
        fun onMeetingStateUpdated(room: ZoomRoom, state: ZoomMeetingState.InMeeting)
        fun onMeetingAuthRequired(zoomMeetingUrl: String?)
        fun onZoomInitialized()
        fun onZoomInitialization()
    }

    fun setMicrophone(enabled: Boolean)
    fun setVideo(enabled: Boolean)
    fun setSpeakers(enabled: Boolean)
    fun openChat()
    fun openQA()
    fun joinBreakout()
    fun leaveBreakout()
    fun setMeetingPassword(password: String)
    fun resolveError()
    fun resolveEvent()
    fun requestLeave()
    fun pauseMeetingMedia()
    fun resumeMeetingMedia()
    fun connect(stream: ZoomStream)
    fun join()
    fun leave()
}
