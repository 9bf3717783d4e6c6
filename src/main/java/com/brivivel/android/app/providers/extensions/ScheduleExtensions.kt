/*
 * Extension helpers that pick the zone a session or schedule feature is shown in and decide
 * whether a ticket holder may register for, or change, session registrations. The change check
 * compares the deadline with the current time in the schedule's zone.
 */
package com.brivivel.android.app.providers.extensions

import com.brivivel.android.app.data.reductor.ScheduleTimeZoneType
import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.Registration
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.providers.datasets.ScheduleProvider
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

fun Session.getTimezone(): ZoneId = settings().zoneId()

val Session.timezone: ZoneId
    /**
     * JvmName is needed because this getter and getTimezone() would otherwise both compile to
     * getTimezone(Session) on the JVM.
     */
    @JvmName("timezoneOf") get() = getTimezone()

/**
 * LOCAL uses the device zone; every other type falls back to the session's own zone.
 */
fun Session.displayTimeZone(timezoneType: ScheduleTimeZoneType): ZoneId = when (timezoneType) {
    ScheduleTimeZoneType.LOCAL -> ZoneId.systemDefault()
    else -> getTimezone()
}

fun ScheduleFeature.displayTimeZone(timezoneType: ScheduleTimeZoneType): ZoneId = when (timezoneType) {
    ScheduleTimeZoneType.LOCAL -> ZoneId.systemDefault()
    else -> getTimezone()
}

fun ScheduleFeature.isRegistrationEnabled(): Boolean = forRegistration() && registration() != null

/**
 * ZoneId.of throws when the stored id is not a valid zone id.
 */
fun ScheduleFeature.getTimezone(): ZoneId = ZoneId.of(settings().timeZone())

val ScheduleFeature.timezone: ZoneId
    @JvmName("timezoneOf") get() = getTimezone()

fun Session.isAllowed(ticket: RegistrationTicket) = ticket.allowedSessions.contains(id())

fun Session.isRegistered(ticket: RegistrationTicket) = ScheduleProvider.isRegisteredSession(id(), ticket)

/**
 * Order matters. A launch flag that is false or null disables first. A launched ticket whose
 * isRegisteredForSessions is exactly false returns false before the flag, ticket list or deadline
 * are checked. A null isRegisteredForSessions falls through, and a null deadline never disables.
 */
fun Registration.isModificationDisabled(ticket: RegistrationTicket, scheduleTimezone: ZoneId): Boolean = when {
    ticket.sessionRegistrationLaunched != true -> true

    ticket.sessionRegistrationLaunched == true && ticket.isRegisteredForSessions == false -> false

    !modificationEnabled || tickets.isEmpty() -> true

    modificationEndDatetime?.isBefore(LocalDateTime.now(scheduleTimezone)) == true -> true

    else -> false
}

fun Registration.isModificationEnabled(ticket: RegistrationTicket, scheduleTimezone: ZoneId) =
    !isModificationDisabled(ticket, scheduleTimezone)
