package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.config.ConfigDetails
import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.LinkedList
import kotlin.jvm.JvmStatic

object ScheduleUtils {

    /**
     * Returns true if config has schedule feature configured for registration
     */
    @JvmStatic
    fun hasRegistrationSchedule(configDetails: ConfigDetails?): Boolean {
        // A null config or feature list gives false.
        return configDetails?.getFeaturesByClass(ScheduleFeature::class.java)?.any {
            it.forRegistration()
        } == true
    }

    /**
     * Calculates interval in which indication is required: from the first schedule day
     * to the day after the last schedule day.
     */
    private fun indicatingPastSessionsPeriod(features: List<ScheduleFeature>): DateInterval? {
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        for (feature in features) {
            val days = feature.days()
            // Features without days are skipped and do not affect the interval.
            if (days.isEmpty()) continue

            // The first and last entries of days() are taken as that feature's earliest and latest
            // dates.
            var date = days[0].date()
            if (startDate == null || date.isBefore(startDate)) {
                startDate = date
            }

            date = days[days.size - 1].date()
            if (endDate == null || date.isAfter(endDate)) endDate =
                date
        }
        // The end is pushed one day past the last schedule day; for days from 10 to 12 the
        // interval runs 10 to 13. Null when no feature has any day.
        return if (startDate != null && endDate != null) DateInterval(
            startDate,
            endDate.plusDays(1.toLong())
        ) else null
    }

    @JvmStatic
    fun shouldIndicatePastSessions(configDetails: ConfigDetails?): Boolean {
        val features: List<ScheduleFeature> = configDetails?.getFeaturesByClass(
            ScheduleFeature::class.java
        ) ?: return false
        return shouldIndicatePastSessions(features)
    }

    /**
     * Generate list of sessions/dates in proper order: date, sessions for date, another date and so on
     *
     * @param items  sorted list of sessions
     * @param zoneId zone Id to determine correct date of session
     */
    @JvmStatic
    fun sortSessionsByDay(items: List<Session>, zoneId: ZoneId?): List<Any> {
        val mixedDaysAndSessions: MutableList<Any> = LinkedList()
        // -1 makes the first session always emit a day header.
        var currentDay = -1

        for (session in items) {
            val startTime = session.startTimeRelativeTo(zoneId)

            // A header is added only when the day of the year changes between consecutive sessions, so
            // items must already be sorted by start time.
            val day = startTime.dayOfYear
            if (currentDay != day) {
                currentDay = day
                mixedDaysAndSessions.add(startTime)
            }

            mixedDaysAndSessions.add(session)
        }

        return mixedDaysAndSessions
    }

    private fun shouldIndicatePastSessions(features: List<ScheduleFeature>): Boolean {
        val dateInterval = indicatingPastSessionsPeriod(features)
        // Checked against today's date in the device's default zone.
        return dateInterval != null && dateInterval.contains(LocalDate.now())
    }

    class DateInterval(val start: LocalDate, val end: LocalDate) {
        operator fun contains(date: LocalDate): Boolean {
            // Both ends are inclusive.
            return (start.isBefore(date) || start.isEqual(date)) && (end.isAfter(date)
                     || end.isEqual(date))
        }
    }
}
