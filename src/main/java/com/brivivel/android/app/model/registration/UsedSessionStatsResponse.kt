/*
 * Holds a list of SessionStatsInfo usage entries as one response object.
 */
package com.brivivel.android.app.model.registration

data class UsedSessionStatsResponse(
        val sessions: List<SessionStatsInfo>
)
