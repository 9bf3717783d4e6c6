package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.items.Session
import org.threeten.bp.ZoneId

/**
 * Which zone each schedule's times are shown in: the base choice, and the schedules that override
 * it. SCHEDULE shows a schedule in its own zone, LOCAL in the device's.
 */
data class TimeZoneSettings(
        val baseTimeZone: ScheduleTimeZoneType,
        val overridenTimeZones: Map<String, ScheduleTimeZoneType>
) {

    fun displayTimeZoneTypeFor(scheduleId: String?): ScheduleTimeZoneType =
            overridenTimeZones[scheduleId] ?: baseTimeZone

    fun displayTimeZoneFor(schedule: ScheduleFeature): ZoneId =
            displayTimeZone(displayTimeZoneTypeFor(schedule.id()), schedule.timezone)

    fun displayTimeZoneFor(session: Session): ZoneId =
            displayTimeZone(displayTimeZoneTypeFor(session.featureId), session.settings().zoneId())

    private fun displayTimeZone(type: ScheduleTimeZoneType, scheduleZone: ZoneId): ZoneId =
            if (type == ScheduleTimeZoneType.SCHEDULE) scheduleZone else ZoneId.systemDefault()
}
