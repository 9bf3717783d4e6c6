/*
 * Builds two epics that react to ticket registration actions using the store cursor. Starting
 * registration looks up the dispatched ticket in every schedule config's registration tickets,
 * merges the matches into one ticket and emits a success action. Completing registration reads the
 * registering ticket and event id from state, asks the RPC API to set the ticket's optional
 * sessions, then emits success plus a config reload, or a failure action on error. Both epics use
 * switchMap, so a new action of the same type cancels work still running for the previous one.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.TicketRegistrationAction.OnCompleteRegistrationFailed
import com.brivivel.android.app.data.reductor.TicketRegistrationAction.OnCompleteRegistrationSuccess
import com.brivivel.android.app.data.reductor.TicketRegistrationAction.OnStartRegistrationSuccess
import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Cursor
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class TicketRegistrationEpics {

    private fun Cursor<AppStageState>.getAllScheduleConfigs(): Collection<ScheduleConfig> {
        return state.schedules().configs.values
    }

    private fun Cursor<AppStageState>.getRegistrationTickets(): Map<String, RegistrationTicket> {
        return state.ticketRegistration().registeringTickets
    }

    /**
     * Tickets match on id, access token, attendee name and registration flag only; ticket name and
     * session lists are ignored, so one ticket whose session lists differ between configs still
     * matches.
     */
    private fun RegistrationTicket.isSameAs(other: RegistrationTicket): Boolean {
        return this.id == other.id
                && this.accessToken == other.accessToken
                && this.attendeeName == other.attendeeName
                && this.isRegisteredForSessions == other.isRegisteredForSessions
    }

    /**
     * Scalar fields come from the first ticket, and each session list is the union of all tickets'
     * lists with duplicates removed in first-seen order, e.g. optional [a,b] and [b,c] give
     * [a,b,c]; an empty list gives null.
     */
    private fun List<RegistrationTicket>.merge(): RegistrationTicket? {
        return if (this.isNotEmpty()) {
            RegistrationTicket(
                id = this.first().id,
                ticketName = this.first().ticketName,
                attendeeName = this.first().attendeeName,
                accessToken = this.first().accessToken,
                sessionRegistrationLaunched = this.first().sessionRegistrationLaunched,
                isRegisteredForSessions = this.first().isRegisteredForSessions,
                optionalSessions = this.flatMap { it.optionalSessions }.distinct(),
                includedSessions = this.flatMap { it.includedSessions }.distinct(),
                allowedSessions = this.flatMap { it.allowedSessions }.distinct()
            )
        } else {
            null
        }
    }

    /**
     * Calls block only when the ticket is in registeringTickets and the first config has a
     * registration event id; otherwise it returns null without calling block.
     */
    private inline fun <R> Cursor<AppStageState>.withRegistrationInfo(ticketId: String, block: (registrationEventId: String, ticket: RegistrationTicket) -> R): R? {
        val registeringTickets = getRegistrationTickets()
        val allScheduleConfigs = getAllScheduleConfigs()
        val ticket: RegistrationTicket? = registeringTickets[ticketId]
        // only the first schedule config supplies the registration event
        val registrationEventId: String? = allScheduleConfigs.firstOrNull()?.registration?.registrationEventId
        return if (ticket != null && registrationEventId != null) block(registrationEventId, ticket) else null
    }

    fun startRegistration(): AppStageEpic {
        return KotlinAction.createAppStageEpic<TicketRegistrationAction.StartRegistration> { actions, state ->
            actions
                    .switchMap {
                        // Destructuring takes the action's first component, the ticket being
                        // registered.
                        val (ticket) = it
                        val ticketByConfigs = state.getAllScheduleConfigs()
                                .mapNotNull { it.registration?.tickets?.find { it.isSameAs(ticket) } }
                                .merge()
                        // When no config holds a matching ticket, nothing is emitted, not even a
                        // failure action.
                        if (ticketByConfigs != null) {
                            Observable.just(OnStartRegistrationSuccess(ticketByConfigs))
                        } else {
                            Observable.empty<Action>()
                        }
                    }
        }
    }

    fun completeRegistration(rpcApi: RpcApi): AppStageEpic {
        return KotlinAction.createAppStageEpic<TicketRegistrationAction.CompleteRegistration> { actions, state ->
            actions
                    .switchMap { action ->
                        val completeRegistrationObservable = state.withRegistrationInfo(action.ticketId, { eventId, ticket ->
                            rpcApi.modifySessionsForTicket(eventId, ticket.id, ticket.accessToken, ticket.optionalSessions)
                                    .andThen(Observable.defer {
                                        // defer builds the success actions only once the RPC
                                        // completable has completed; the reload is passed "0".
                                        Observable.just(OnCompleteRegistrationSuccess(action.ticketId),
                                                AppConfigs.actions.reload("0")
                                        )
                                    })
                                    .doOnError { Timber.e(it, "Complete session registration failed") }
                                    .onErrorReturn { OnCompleteRegistrationFailed(action.id, action.ticketId) }
                        })
                        // A missing ticket or event id gives an empty stream, so the action is
                        // dropped with no result action.
                        completeRegistrationObservable ?: Observable.empty<Action>()
                    }
        }
    }
}
