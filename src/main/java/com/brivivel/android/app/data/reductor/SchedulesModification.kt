/*
 * Edits the optional-session list of one registration ticket inside a schedule's config, and reads
 * those lists back across all schedules. The two SchedulesState entry points find the config by
 * schedule id, pass a ticket-editing lambda to updateTicket, and store the returned config with
 * updateConfig. Every step builds copies, so the earlier state objects are left as they were.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.yheriatovych.reductor.Cursor

internal fun SchedulesState.removeSession(scheduleID: String, session: Session, ticket: RegistrationTicket) =
        updateConfig(scheduleID, findConfig(scheduleID).updateTicket(ticket.id) {
            this.removeSession(session.id)
        })

internal fun SchedulesState.addSession(scheduleID: String, session: Session, ticket: RegistrationTicket, overlappedSessions: List<Session>) : SchedulesState{
    // Both edits run on one ticket copy: the new id is appended first, then every id of the
    // overlapping sessions is dropped from the list.
    return updateConfig(scheduleID, findConfig(scheduleID).updateTicket(ticket.id) {
        this.addSession(session.id).removeSessions(overlappedSessions.map { it.id })
    })
}

private fun ScheduleConfig.updateTicket(ticketID: String, update: RegistrationTicket.() -> RegistrationTicket): ScheduleConfig {
    // With no registration, or no ticket with this id, the config is returned unchanged.
    this.registration?.let { registration ->
        val ticket = registration.tickets.find { it.id == ticketID } ?: return this
        // Every ticket with a matching id is replaced by the update of the first match
        val modifiedTickets = registration.tickets.map { if (it.id == ticketID) ticket.update() else it }
        return copy(registration = registration.copy(tickets = modifiedTickets))
    }
    return this
}

/**
 * Gathers the optional session ids of every ticket with this id across all schedule configs, each
 * id once; for example, lists ["s1","s2"] and ["s2"] give s1, s2.
 */
fun Cursor<AppStageState>.getTicketOptionalSessions(ticketID: String) : Sequence<String> =
    state.schedules()
        .configs.values.asSequence()
        .flatMap { it.registration?.tickets?.asSequence() ?: emptySequence() }
        .filter { it.id == ticketID }
        .flatMap { it.optionalSessions.asSequence() }
        .distinct()

fun RegistrationTicket.addSession(sessionID: String): RegistrationTicket {
    val modifiedSessions = this.optionalSessions.toMutableList()
    // There is no duplicate check, so an id already present is appended again.
    modifiedSessions.add(sessionID)
    return copy(optionalSessions = modifiedSessions)
}

fun RegistrationTicket.removeSession(sessionID: String): RegistrationTicket {
    val modifiedSessions = this.optionalSessions.toMutableList()
    // remove drops only the first occurrence of the id.
    modifiedSessions.remove(sessionID)
    return copy(optionalSessions = modifiedSessions)
}

fun RegistrationTicket.removeSessions(sessionIDs: List<String>): RegistrationTicket {
    val modifiedSessions = this.optionalSessions.toMutableList()
    // removeAll drops every occurrence of each listed id.
    modifiedSessions.removeAll(sessionIDs)
    return copy(optionalSessions = modifiedSessions)
}
