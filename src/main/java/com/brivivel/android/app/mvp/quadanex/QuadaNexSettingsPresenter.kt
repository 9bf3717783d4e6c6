/*
 * Declares the settings presenter's contract: commands to start, try or stop calls and virtual
 * sessions and to toggle camera and microphone, plus View callbacks for progress, a session or
 * another attendee's call already running, call start, and the received attendee and settings.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.ui.navigation.params.MeetingParams

interface QuadaNexSettingsPresenter : Presenter<QuadaNexSettingsPresenter.View> {

    fun startCall(meetingParams: MeetingParams)
    fun stopOngoingCall()
    fun stopVirtualSession()
    fun tryToStartCall(meetingParams: MeetingParams)
    fun setCamera(enabled: Boolean)
    fun setMicrophone(enabled: Boolean)

    interface View {
        fun onShowProgress(isShow: Boolean)
        fun onVirtualSessionInProgress()
        fun onAnotherCallInProgress(callee: Attendee)
        fun onStartCall()
        fun onMyAttendeeReceived(attendee: Attendee)
        fun onSettingsReceived(cameraEnabled: Boolean, microphoneEnabled: Boolean)
    }

}
