package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.registration.RegistrationTicket

/**
 * Returns a new instance and never mutates the existing map; an existing entry with the same id is
 * replaced.
 */
fun TicketRegistration.addRegisteringTicket(ticket: RegistrationTicket): TicketRegistration {
    val newRegisteringTickets = registeringTickets.toMutableMap()
            .apply {
                put(ticket.id, ticket)
            }
    return copy(registeringTickets = newRegisteringTickets)
}

fun TicketRegistration.removeRegisteringTicket(ticketID: String): TicketRegistration {
    val newRegisteringTickets = registeringTickets.toMutableMap()
            .apply {
                remove(ticketID)
            }
    return copy(registeringTickets = newRegisteringTickets)
}

/**
 * An unknown id leaves the state unchanged and block is never called.
 */
fun TicketRegistration.updateRegisteringTicket(ticketID: String, block: (ticket: RegistrationTicket) -> RegistrationTicket): TicketRegistration {
    val newRegisteringTicket = registeringTickets[ticketID]?.let(block)
    return newRegisteringTicket?.let { addRegisteringTicket(it) } ?: this
}
