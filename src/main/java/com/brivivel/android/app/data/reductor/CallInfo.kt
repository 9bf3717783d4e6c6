/*
 * Pairs a call id with its CallStatus, plus a time-limit flag defaulting to false.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.attendee.CallStatus

data class CallInfo(
        val callId: String,
        val callStatus: CallStatus,
        val timeLimitReached: Boolean = false
)
