package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.fragments.schedule.timezone.wrappers.LocalDay
import com.brivivel.android.app.model.features.items.Session
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * Returns day which is nearest to current
 */
fun getNearestDay(days: List<LocalDay>, currentTime: LocalDateTime): LocalDay {
    // Picks the first day whose period from today's date does not fail the c() check; the order of
    // days decides which one wins.
    val nearestByDays = days.firstOrNull { day ->
        val dur = currentTime.toLocalDate().until(day.date)
        !dur.c()
    }
    if (nearestByDays != null) {
        return nearestByDays
    }

    // Falls back to the last day when none qualifies; an empty list throws here.
    return days.last()
}

/**
 * Returns session which is nearest by startTime to current date
 */
fun getNearestSession(day: LocalDay, currentTime: LocalDateTime): Session {
    val sessions = day.sessions

    // Keeps only sessions whose start passes L(currentTime) against the current time.
    val filtered = sessions.filter {
        it.startTime().L(currentTime)
    }

    // get nearest to currentTime
    val nearest = filtered.reduceOrNull { s1, s2 ->
        val duration1 = Duration.between(s1.startTime(), currentTime).f()
        val duration2 = Duration.between(s2.startTime(), currentTime).f()
        // On equal distance the earlier session in the list is kept.
        if (duration1 <= duration2) {
            s1
        } else {
            s2
        }
    }

    // With no session left after filtering, the day's first session is returned; a day with no
    // sessions throws.
    return nearest ?: day.sessions.first()
}
