/*
 * Defines the ticket-registration actions and a reducer that folds them into a TicketRegistration
 * state. The reducer takes the first value of an incoming Action, matches its subtype and calls
 * the state's registering-ticket methods. StartRegistration and CompleteRegistration hit the else
 * branch, so only session edits and the success and failure results change state.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.data.reductor.meta.isKotlinAction
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Reducer
import kotlin.jvm.JvmStatic

sealed class TicketRegistrationAction : KotlinAction() {
    companion object {
        /**
         * JvmStatic lets Java callers write TicketRegistrationAction.createReducer() without going
         * through Companion.
         */
        @JvmStatic
        fun createReducer(): Reducer<TicketRegistration> = TicketRegistrationActionReducer
    }

    data class AddSession(
            val session: Session,
            val ticketID: String,
            val overlappedSessions: List<Session> = emptyList()
    ) : TicketRegistrationAction()

    data class RemoveSession(
            val session: Session,
            val ticketID: String
    ) : TicketRegistrationAction()

    data class StartRegistration(
            val ticket: RegistrationTicket
    ) : TicketRegistrationAction()

    data class OnStartRegistrationSuccess(
            val registeringTicket: RegistrationTicket
    ) : TicketRegistrationAction()

    data class CompleteRegistration(
            val ticketId: String
    ) : TicketRegistrationAction()

    data class OnCompleteRegistrationSuccess(
            val ticketId: String
    ) : TicketRegistrationAction()

    data class OnCompleteRegistrationFailed(
            val failedActionId: String,
            val ticketId: String
    ) : TicketRegistrationAction()
}

object TicketRegistrationActionReducer : Reducer<TicketRegistration> {
    override fun reduce(state: TicketRegistration?, action: Action): TicketRegistration {
        if (action.isKotlinAction()) {
            // Only the first value is checked; any other payload casts to null and the state
            // passes through unchanged.
            val ticketRegistrationAction: TicketRegistrationAction? = action.values?.get(0) as? TicketRegistrationAction

            if (ticketRegistrationAction != null) {
                // Each handled branch dereferences state with !!, so these actions need an
                // existing state and throw on null.
                val newState: TicketRegistration? = when (ticketRegistrationAction) {
                    is TicketRegistrationAction.OnStartRegistrationSuccess ->
                        state!!.addRegisteringTicket(ticketRegistrationAction.registeringTicket)

                    is TicketRegistrationAction.AddSession ->
                        state!!.updateRegisteringTicket(ticketRegistrationAction.ticketID) {
                            // The new session is added first, then every overlapped session id is
                            // passed to removeSessions on the result.
                            addSession(ticketRegistrationAction.session.id())
                                    .removeSessions(ticketRegistrationAction.overlappedSessions.map { it.id() })
                        }

                    is TicketRegistrationAction.RemoveSession ->
                        state!!.updateRegisteringTicket(ticketRegistrationAction.ticketID) {
                            removeSession(ticketRegistrationAction.session.id())
                        }

                    is TicketRegistrationAction.OnCompleteRegistrationSuccess -> {
                        state!!.removeRegisteringTicket(ticketRegistrationAction.ticketId)
                    }

                    is TicketRegistrationAction.OnCompleteRegistrationFailed -> {
                        // Failure leaves the registering tickets as they are and only sets an
                        // Error status carrying the failed action id.
                        state!!.copy(status = TicketRegistration.Status.Error(ticketRegistrationAction.failedActionId))
                    }

                    else -> null
                }
                // Unhandled subtypes yield null here, so the old state is kept, or a fresh
                // TicketRegistration if there was none.
                return newState ?: state ?: TicketRegistration()
            }
        }
        return state ?: TicketRegistration()
    }
}
