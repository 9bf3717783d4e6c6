/*
 * Formats a session into a row holder: the title, an optional track color strip, and either
 * separate start and end time views or one combined description line. Every time is converted to
 * the zone from timezoneFor, which prefers timezoneProvider and falls back to the session's own
 * zone. shouldShowEndDateTime repeats that conversion to decide whether the end falls on another
 * calendar day, which decides whether dates are printed.
 */
package com.brivivel.android.app.adapters.delegates

import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.endTimeRelativeTo
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.providers.extensions.getTimezone
import com.brivivel.android.app.utils.TimeUtils
import com.brivivel.android.app.utils.Utils
import org.threeten.bp.ZoneId

interface BaseSessionDelegate {

    /**
     * Use to provide specific timezone for each session.
     * If not set, the session's own timezone will be used.
     */
    val timezoneProvider : SessionTimezoneProvider?

    val hideLocation : Boolean

    fun bindData(holder: BaseSessionViewHolder, session: Session, isShowDate: Boolean = false) {
        val tz = timezoneFor(session)

        Utils.setValueOrHide(session.title(), holder.titleTextView)
        session.let {
            if (it.settings().multiTracks()) {
                val trackColors = Utils.getSessionTracksColors(holder.itemView.context, session)
                // An empty color list is replaced by one fixed fallback color, so a multi-track
                // session always shows a strip.
                holder.tracksView.setTrackColors(if (trackColors.isEmpty())
                    intArrayOf(0xFFEAEBEE.toInt()) else trackColors)
            }
        }

        val start = session.startTimeRelativeTo(tz)
        val end = session.endTimeRelativeTo(tz)

        // The year appears only when start and end fall in different years, for example a session
        // running from Dec 31 into Jan 1.
        val formatter =
                if (start.year != end.year)
                    TimeUtils.yearMonthDayMediumFormatter(holder.itemView.context)
                else
                    TimeUtils.monthDayMediumFormatter(holder.itemView.context)

        val startDate = formatter.format(start)
        val endDate = formatter.format(end)

        val startTime = TimeUtils.formatLocalTime(holder.itemView.context, start)
        val endTime = TimeUtils.formatLocalTime(holder.itemView.context, end)

        // Layouts with both time views show the location in the description; hideLocation is not
        // checked on this path.
        if (holder.startTimeView != null && holder.endTimeView != null) {
            holder.startTimeView?.text = startTime
            holder.endTimeView?.text = endTime
            Utils.setValueOrHide(session.location(), holder.descriptionTextView)
        } else {
            val shouldShowEndDateTime = shouldShowEndDateTime(session)
            val withDate = isShowDate || shouldShowEndDateTime
            // Builds start time, " - ", end time, adding the start date when requested or when the
            // end is on another day, the end date only in that second case, and a trailing
            // location unless it is hidden or empty.
            holder.descriptionTextView.text = StringBuilder().apply {
                if (withDate) append(startDate).append(", ")
                append(startTime).append(" - ")
                if (shouldShowEndDateTime) append(endDate).append(", ")
                append(endTime)
                if (!hideLocation && !session.location().isNullOrEmpty()) {
                    append(", ").append(session.location())
                }
            }
        }
    }

    fun shouldShowEndDateTime(session: Session): Boolean {
        val providedTimezone = timezoneFor(session)
        val start = session.startTimeRelativeTo(providedTimezone)
        val end = session.endTimeRelativeTo(providedTimezone)
        // Dates are compared in the display zone, so the same session can span midnight in one
        // zone but not in another.
        return start.toLocalDate() != end.toLocalDate()
    }

    fun timezoneFor(session: Session): ZoneId {
        return timezoneProvider?.timezoneForSession(session) ?: session.getTimezone()
    }

}
