/*
 * Title animator for a session details screen: it passes the session title and a date-time
 * subtitle up to AbstractGuideItemTitleAnimator, then decides when the title counts as scrolled
 * past the app bar. The subtitle is built once at construction from the session's start and end,
 * in the given zone or else the zone from the session's own settings. With no session, both the
 * title and subtitle passed up are null.
 */
package com.brivivel.android.app.widget.behavior.animators

import android.content.Context
import android.view.View
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.endTimeRelativeTo
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.utils.TimeUtils
import com.brivivel.android.app.utils.Utils
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import kotlin.jvm.JvmStatic

class SessionDetailsTitleAnimatorImpl(view: View,
                                      session: Session?,
                                      defaultTitle: String?,
                                      timezone: ZoneId?
) : AbstractGuideItemTitleAnimator(
        view,
        defaultTitle,
        session?.title,
        session?.let { extractSubtitle(view.context, it, timezone) }
) {

    companion object {
        /**
         * Times are shifted into zoneId before the dates are compared, so the one-day test depends
         * on the zone: a session from 23:00 to 01:00 in one zone falls on a single day in a zone
         * two hours behind.
         */
        @JvmStatic fun extractSubtitle(context: Context?, session: Session, timezone: ZoneId?): String {
            val zoneId = timezone ?: session.settings().zoneId()
            val startTime: LocalDateTime = session.startTimeRelativeTo(zoneId)
            val endTime: LocalDateTime = session.endTimeRelativeTo(zoneId)
            val startTimeFormatted: String = startTime.let {
                TimeUtils.formatLocalTime(context, it)
            }
            val endTimeFormatted: String = endTime.let {
                TimeUtils.formatLocalTime(context, it)
            }

            // A session on one day prints as date, start - end; otherwise each end gets its own
            // date, with the year added when the years differ.
            return if (startTime.toLocalDate() == endTime.toLocalDate()) { // in one day
                "%s, %s - %s".format(
                        TimeUtils.monthDayFormatter(context).format(session.startTimeRelativeTo(zoneId)),
                        startTimeFormatted, endTimeFormatted)
            } else {
                // The year appears only when the years differ, e.g. a session from 31 December to
                // 1 January gets dates with years, while one from 3 to 4 May gets only month and
                // day.
                val formatter = if (startTime.year == endTime.year) {
                    TimeUtils.monthDayMediumFormatter(context)
                } else {
                    TimeUtils.yearMonthDayMediumFormatter(context)
                }
                val startTimeFormattedLong: String = formatter.format(startTime)
                val endTimeFormattedLong: String = formatter.format(endTime)
                "%s, %s - %s, %s".format(startTimeFormattedLong, startTimeFormatted,
                        endTimeFormattedLong, endTimeFormatted)
            }
        }
    }


    init {
        // Called once during construction with false, after the superclass has received the title
        // and subtitle.
        onCollapsed(false)
    }

    // Compares screen positions: the title's top plus 10 dp, converted by Utils.dipToPixels,
    // against the app bar's bottom. E.g. a title at y 300 plus an offset of 20 gives 320; an app
    // bar at y 0 with measured height 280 ends at 280, so this returns true.
    override fun needCollapse(): Boolean {
        val location = intArrayOf(0, 0)
        vTitle.getLocationOnScreen(location)
        val titleTop = location[1] + Utils.dipToPixels(appBar.context, 10F)
        val appBarLocation = intArrayOf(0, 0)
        appBar.getLocationOnScreen(appBarLocation)
        val appBarBottom = appBarLocation[1] + appBar.measuredHeight
        return titleTop > appBarBottom
    }

    // The session details title has no avatar.
    override fun hasAvatar() = false
}
