/*
 * Holds one selectable timezone option: its type, a string resource id for its label, and the zone
 * itself.
 */
package com.brivivel.android.app.fragments.schedule.timezone

import com.brivivel.android.app.data.reductor.ScheduleTimeZoneType

import org.threeten.bp.ZoneId

class ScheduleTimeZone(
        val type: ScheduleTimeZoneType,
        val name: Int,
        val timezone: ZoneId
)
