/*
 * Keeps the tickets being registered, keyed by string, together with an Idle or Error status, as
 * an immutable Parcelable value. Parceling writes a count, then key/ticket pairs that are rebuilt
 * into a LinkedHashMap, then the status through writeParcelable. The extension functions at the
 * end never change the map in place: each one copies it, changes the copy and returns a new
 * TicketRegistration through copy.
 */
package com.brivivel.android.app.data.reductor

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.registration.RegistrationTicket
import java.util.LinkedHashMap

data class TicketRegistration(
    val registeringTickets: Map<String, RegistrationTicket> = mutableMapOf(),
    val status: Status = Status.Idle
) : Parcelable {

    sealed class Status : Parcelable {
        object Idle : Status() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Idle> {
                override fun createFromParcel(parcel: Parcel): Idle {
                    // Consumes the int that Idle writes, so the parcel is left positioned just
                    // after the status.
                    parcel.readInt()
                    return Idle
                }

                override fun newArray(size: Int) = arrayOfNulls<Idle>(size)
            }
        }

        data class Error(val failedActionId: String) : Status() {

            constructor(parcel: Parcel) : this(parcel.readString()!!)

            override fun writeToParcel(dest: Parcel?, flags: Int) {
                dest!!.writeString(failedActionId)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Error> {
                    override fun createFromParcel(parcel: Parcel) = Error(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<Error>(size)
                }
            }
        }
    }

    /**
     * Reads in the same order that writeToParcel writes: the count, the key/ticket pairs, then the
     * status; the !! fails on a null key or a null status.
     */
    constructor(parcel: Parcel) : this(
        (0 until parcel.readInt()).associateTo(LinkedHashMap<String, RegistrationTicket>()) {
            parcel.readString()!! to RegistrationTicket.CREATOR.createFromParcel(parcel)
        },
        parcel.readParcelable<Status>(TicketRegistration::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeInt(registeringTickets.size)
        registeringTickets.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, flags)
        }
        dest.writeParcelable(status, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TicketRegistration> {
        override fun createFromParcel(parcel: Parcel) = TicketRegistration(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TicketRegistration>(size)
    }
}

/**
 * The key is the ticket's own id, so adding a ticket whose id is already present replaces the
 * earlier entry instead of adding a second one.
 */
fun TicketRegistration.addRegisteringTicket(ticket: RegistrationTicket): TicketRegistration {
    val newRegisteringTickets = registeringTickets.toMutableMap()
            .apply {
                put(ticket.id, ticket)
            }
    return copy(registeringTickets = newRegisteringTickets)
}

/**
 * Removing an id that is not present still returns a new, equal TicketRegistration.
 */
fun TicketRegistration.removeRegisteringTicket(ticketID: String): TicketRegistration {
    val newRegisteringTickets = registeringTickets.toMutableMap()
            .apply {
                remove(ticketID)
            }
    return copy(registeringTickets = newRegisteringTickets)
}

/**
 * Runs block on the stored ticket and stores the result under the id that the result carries, by
 * way of addRegisteringTicket; if ticketID is absent, block is not run and the same instance is
 * returned. A block that changes the id leaves the old entry under ticketID.
 */
fun TicketRegistration.updateRegisteringTicket(ticketID: String, block: RegistrationTicket.() -> RegistrationTicket): TicketRegistration {
    val newRegisteringTicket = registeringTickets[ticketID]?.let(block)
    return newRegisteringTicket?.let { addRegisteringTicket(it) } ?: this
}
