/*
 * Returns the single ZoneId given at construction for every session, ignoring the session
 * argument.
 */
package com.brivivel.android.app.adapters.delegates

import com.brivivel.android.app.model.features.items.Session

import org.threeten.bp.ZoneId

class StaticTimezoneProvider(val timezone: ZoneId): SessionTimezoneProvider {
    override fun timezoneForSession(session: Session) = timezone
}
