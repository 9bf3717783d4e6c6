/*
 * Holds an attendee name, ticket id and ticket name, and is Parcelable so it can travel through
 * Android Parcels.
 */
package com.brivivel.android.app.model.attendee

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QRCodeTicketInfo(
        val attendeeName: String,
        val ticketId: String,
        val ticketName: String
) : Parcelable
