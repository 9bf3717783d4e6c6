/*
 * A Parcelable QR code holding a payload, a URL and optional registration ticket info.
 */
package com.brivivel.android.app.model.attendee

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttendeeQRCode(
        val payload: String,
        val url: String,
        val registration: QRCodeTicketInfo? = null
) : Parcelable
