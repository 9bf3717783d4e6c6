/*
 * Lets callers choose which time zone applies to a given Session.
 */
package com.brivivel.android.app.adapters.delegates

import com.brivivel.android.app.model.features.items.Session

import org.threeten.bp.ZoneId

interface SessionTimezoneProvider {
    fun timezoneForSession(session: Session): ZoneId
}
