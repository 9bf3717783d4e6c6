/*
 * Wraps one callId string, the only field of this request.
 */
package com.brivivel.android.app.model.attendee

data class CallStatusRequest(
    val callId: String
)
