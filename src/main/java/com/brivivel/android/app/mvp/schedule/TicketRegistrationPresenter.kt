/*
 * Contract for registering a ticket: startRegistration begins with a ticket and
 * completeRegistration finishes it. The View receives session dates and lists with a schedule and
 * a display timezone, a completion prompt, and the success or error outcome.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.Presenter

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

interface TicketRegistrationPresenter : Presenter<TicketRegistrationPresenter.View> {

    fun startRegistration(ticket: RegistrationTicket)

    fun completeRegistration()

    interface View {
        fun onUpdateSessions(
            dates: List<LocalDate>,
            sessions: List<Session>,
            scheduleTimezone: ZoneId?,
            displayTimezone: ZoneId
        )

        fun onShowTimezone(timeZone: ZoneId)

        fun onShowCompleteConfirmation(onConfirm: () -> Unit)

        fun onRegistrationCompleted()

        fun onRegistrationError()
    }
}
