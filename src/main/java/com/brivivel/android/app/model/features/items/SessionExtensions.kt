/*
 * Converts a session's local times through its own zone into other zones, and picks its first
 * video stream.
 */
package com.brivivel.android.app.model.features.items

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun Session.zonedStartTime(): ZonedDateTime = ZonedDateTime.of(startTime(), settings().zoneId())

fun Session.zonedEndTime(): ZonedDateTime = ZonedDateTime.of(endTime(), settings().zoneId())

/**
 * A null timezone returns startTime() unchanged; otherwise a 10:00 start in a UTC+2 zone viewed in
 * UTC gives 08:00.
 */
fun Session.startTimeRelativeTo(timezone: ZoneId?): LocalDateTime =
        timezone?.let { zonedStartTime().withZoneSameInstant(it).toLocalDateTime() }
                ?: startTime()

fun Session.endTimeRelativeTo(timezone: ZoneId?): LocalDateTime =
        timezone?.let { zonedEndTime().withZoneSameInstant(it).toLocalDateTime() }
                ?: endTime()

fun Session.getStream(): SessionStream? {
    return video()?.run {
        if (items.isNotEmpty()) items[0] else null
    }
}
