/*
 * Pairs a session id with its used count, as listed in UsedSessionStatsResponse.
 */
package com.brivivel.android.app.model.registration

data class SessionStatsInfo(
        val sessionId: String,
        val used: Int
)
