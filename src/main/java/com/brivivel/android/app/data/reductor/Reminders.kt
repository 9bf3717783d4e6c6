/*
 * Extension functions on Session that turn a chosen Reminder into either a ScheduleBriefcase or a
 * ReminderInfo whose trigger time is an absolute epoch-millisecond instant.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.utils.Reminder

import org.threeten.bp.ZonedDateTime

fun Session.createReminderBriefcase(eventId: String, reminder: Reminder): ScheduleBriefcase {
    // The last argument is false only for Reminder.NONE, while the minutes value is passed through
    // in every case.
    return ScheduleBriefcase.create(
            eventId,
            this,
            reminder.getMinutes(),
            reminder != Reminder.NONE);
}

fun Session.createReminderInfo(appId: String, eventId: String, reminder: Reminder): ReminderInfo {
    val sessionId = id()
    val title = title()
    // The start time is placed in the zone from settings().zoneId() and then moved back by the
    // reminder's minutes; for example, a 10:00 start with a 10-minute reminder gives 09:50 in that
    // zone, which is stored as epoch millis.
    var triggerTime: ZonedDateTime = startTime().atZone(settings().zoneId())

    // Long.MIN_VALUE cannot be negated, so it is subtracted in two steps
    triggerTime = if (reminder.getMinutes().toLong() == Long.MIN_VALUE) {
        triggerTime
                .plusMinutes(Long.MAX_VALUE)
                .plusMinutes(1L)
    } else {
        triggerTime.plusMinutes(-reminder.getMinutes().toLong())
    }

    return ReminderInfo(appId, eventId, sessionId, title, triggerTime.toInstant().toEpochMilli(), reminder);
}
