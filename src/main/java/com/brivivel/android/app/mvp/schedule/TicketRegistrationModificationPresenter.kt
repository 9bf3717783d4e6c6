/*
 * Contract for changing a session on a registration ticket. modifyTicketSession may defer to the
 * View, which gets the session, the sessions it overlaps and a timezone, and runs onConfirmed to
 * carry out the change.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.mvp.Presenter

import org.threeten.bp.ZoneId

interface TicketRegistrationModificationPresenter : Presenter<TicketRegistrationModificationPresenter.View> {

    fun modifyTicketSession(
        session: RegistrationSession,
        ticketID: String,
        timezone: ZoneId? = null
    )

    interface View {
        fun onShowTicketRegistrationModifyConfirmation(
            session: RegistrationSession,
            overlappedSessions: List<Session>,
            timezone: ZoneId?,
            onConfirmed: () -> Unit
        )
    }
}
