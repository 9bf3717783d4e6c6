/*
 * Contract for a call screen. The view drives the call through start and end, the callee, and the
 * microphone, speaker and camera controls. The presenter reports call progress, failures,
 * countdown and unread message counts back through View.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.ui.navigation.params.MeetingFailReason
import com.brivivel.lanvozo.LanvoZoUser

interface MeetingPresenter : Presenter<MeetingPresenter.View> {

    fun startCall()
    fun endCall()
    /**
     * Gives the organization, attendee and conversation the call is made for; without a
     * conversation no unread count is reported.
     */
    fun setCallee(organizationId: String, attendee: Attendee, conversationId: String?)
    fun setMicrophone(enabled: Boolean)
    fun setLoudSpeaker(enabled: Boolean)
    fun setCamera(enabled: Boolean)
    fun pauseCamera()
    /**
     * Asks the presenter to reset the unread count it reports through onUnreadMessagesCountUpdate.
     */
    fun clearUnreadMessageCount()

    /**
     * Callbacks the presenter uses to push call state, device toggles and counters to the screen.
     */
    interface View {
        fun onCamera(enabled: Boolean)
        fun onWaitingForAnswer()
        fun onWaitingForOpponent()
        // Receives the other participant's presenter object along with the isSharing flag.
        fun onInCall(opponent: LanvoZoUser.LanvoZoPresenter, isSharing : Boolean)
        fun onReconnecting()
        fun onCallFailed(reason: MeetingFailReason)
        fun onCallError()
        fun onMicrophone(enabled: Boolean)
        fun onLoudSpeaker(enabled: Boolean)
        fun onCallCompleted()
        fun onCallTimeout(callDuration: Int)
        // The remaining time arrives already split into hours, minutes and seconds.
        fun onCallCountDown(hours : Int, minutes:Int, seconds : Int)
        fun onUnreadMessagesCountUpdate(value : Int)
    }
}
