/*
 * Contract for listing one schedule's tickets and reporting to the view when the user picks one.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.mvp.Presenter

interface UserTicketsPresenter : Presenter<UserTicketsPresenter.View> {

    interface View {
        fun onTicketsReceived(tickets: List<UserTicket>)

        fun onTicketSelected()
    }

    fun attachView(view: View, scheduleFeatureId: String?)

    fun selectTicket(ticket: UserTicket)
}
