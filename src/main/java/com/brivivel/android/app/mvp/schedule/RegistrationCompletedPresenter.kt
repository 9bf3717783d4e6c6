/*
 * Declares a presenter whose view receives the tickets not yet registered for sessions, together
 * with an optional user email.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.Presenter

/**
 * Handles registration completion event
 */
interface RegistrationCompletedPresenter : Presenter<RegistrationCompletedPresenter.View> {

    interface View {

        fun onUpdateInfo(nonRegisteredTickets: List<RegistrationTicket>, email: String?)
    }
}
