/*
 * Reports whether at least one of the attendee's barcodes has non-null registration info.
 */
package com.brivivel.android.app.model.attendee

fun Attendee.hasRegistrationQRCodes(): Boolean = barcodes().any { it.registration != null }
