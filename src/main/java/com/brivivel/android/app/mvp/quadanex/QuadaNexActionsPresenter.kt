/*
 * Declares the meeting actions offered for an organization representative. startMeeting asks the
 * view to show a menu of available actions. onMeetAction carries out a chosen item by starting a
 * video call or a conversation, or by reporting that the attendee has not joined.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.fragments.quadanex.QuadaNexMenuItem
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.mvp.Presenter

interface QuadaNexActionsPresenter : Presenter<QuadaNexActionsPresenter.View> {

    fun onMeetAction(item: QuadaNexMenuItem)

    fun startMeeting(representative: OrganizationRepresentative)

    interface View {
        fun onStartMeeting(representative: OrganizationRepresentative, menuItems: ArrayList<QuadaNexMenuItem>)

        fun onAttendeeNotJoined()

        fun onStartConversation(participant: ChatParticipant)

        fun onStartVideoCall(callee: Attendee)
    }
}
