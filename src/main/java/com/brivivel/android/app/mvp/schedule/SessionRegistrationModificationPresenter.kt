/*
 * Declares the contract between a session registration screen and its presenter. The presenter
 * decides whether a session can be registered or unregistered under a ticket. It then calls the
 * view back to confirm, to open ticket registration, or to report that modification is disabled or
 * has failed. Confirmation callbacks carry the step to run once the user agrees.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.data.reductor.SchedulesState
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.Presenter

import org.threeten.bp.ZoneId

interface SessionRegistrationModificationPresenter : Presenter<SessionRegistrationModificationPresenter.View> {
    interface View {
        fun onShowModificationConfirmation(session: RegistrationSession, ticket: RegistrationTicket, displayTimezone: ZoneId?,
                                           overlappedSessions: List<Session>, onConfirmed: () -> Unit)
        fun onShowTicketRegistrationConfirmation(session: RegistrationSession, ticket: RegistrationTicket, onConfirmed: () -> Unit)
        fun openTicketRegistration(ticket: RegistrationTicket)
        fun onModificationDisabled(session: RegistrationSession)
        fun onModificationError(type: SchedulesState.ErrorType)
    }

    /**
     * When null, the implementation falls back to the session's feature id.
     */
    var scheduleId: String?

    fun modifyCurrentTicketSession(session: RegistrationSession)
    fun modifyTicketSession(session: RegistrationSession, ticket: RegistrationTicket)
}
