/*
 * Supplies each session's display zone from TimeZoneSettings, so a delegate using it as
 * timezoneProvider shows that zone instead of the session's own.
 */
package com.brivivel.android.app.adapters.delegates

import com.brivivel.android.app.data.reductor.TimeZoneSettings
import com.brivivel.android.app.model.features.items.Session
import org.threeten.bp.ZoneId

class MultiScheduleTimezoneProvider(val timezoneSettings: TimeZoneSettings) : SessionTimezoneProvider {
    override fun timezoneForSession(session: Session): ZoneId {
        return timezoneSettings.displayTimeZoneFor(session)
    }

}
