/*
 * Turns a flat list of sessions into adapter items with two header levels: a LocalDate for each
 * day, then a LocalDateTime for each start time, each followed by its sessions. It registers an
 * extra delegate for the date headers and adds that view type to the header types the base adapter
 * reports. The sticky header holds one holder of each kind, and updateHeaderView shows the one
 * that matches the top visible section.
 */
package com.brivivel.android.app.adapters.guide.schedule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.delegates.RegistrationSessionDelegate
import com.brivivel.android.app.adapters.delegates.SessionTimeHeaderDelegate
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.widget.StickyHeaderLayout
import java.util.TreeMap
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class TicketRegistrationSessionsAdapter(context: Context, timezone: ZoneId)
    : BaseSessionsAdapter(timezone, SessionTimeHeaderDelegate.forScheduleSessions(context), RegistrationSessionDelegate(context)) {
    /**
     * Both holders are created in prepareStickyHeaderView, which must run before updateHeaderView,
     * since these fields are lateinit.
     */
    private lateinit var dateHeaderViewHolder: SessionTimeHeaderDelegate.SectionHeaderViewHolder
    private lateinit var timeHeaderViewHolder: SessionTimeHeaderDelegate.SectionHeaderViewHolder

    private val dateHeaderDelegate = DateHeaderDelegate()


    companion object {
        // This is the view type for date header rows, kept apart from the base adapter's own
        // header type.
        const val DATE_HEADER_VIEW_TYPE = 10
    }

    init {
        delegatesManager.addDelegate(DATE_HEADER_VIEW_TYPE, false, dateHeaderDelegate)
    }

    override fun isItemHeader(item: Any): Boolean {
        // Dates count as headers in addition to whatever the base class already treats as one.
        return (item is LocalDate) || super.isItemHeader(item)
    }

    override fun prepareStickyHeaderView(stickyHeaderLayout: StickyHeaderLayout) {
        val stickyContent = stickyHeaderLayout.findViewById<ViewGroup>(R.id.sticky_content)
        dateHeaderViewHolder = dateHeaderDelegate.onCreateViewHolder(stickyContent)
        stickyContent.addView(dateHeaderViewHolder.itemView)
        timeHeaderViewHolder = headerDelegate.onCreateViewHolder(stickyContent)
        stickyContent.addView(timeHeaderViewHolder.itemView)
    }

    override fun getHeaderViewTypes(): List<Int> {
        return super.getHeaderViewTypes() + DATE_HEADER_VIEW_TYPE
    }

    override fun updateHeaderView(stickyHeaderLayout: StickyHeaderLayout, topVisibleSection: Int) {
        val header = sections[topVisibleSection]
        // If the section is neither a date nor a time, neither holder is changed.
        if (header is LocalDate) {
            dateHeaderViewHolder.itemView.visibility = View.VISIBLE
            timeHeaderViewHolder.itemView.visibility = View.GONE
            dateHeaderDelegate.onBindViewHolder(dateHeaderViewHolder, header)
        } else if (header is LocalDateTime) {
            timeHeaderViewHolder.itemView.visibility = View.VISIBLE
            dateHeaderViewHolder.itemView.visibility = View.GONE
            headerDelegate.onBindViewHolder(timeHeaderViewHolder, header)
        }
    }

    override fun buildItemsAndSectionsHeaders(sessions: List<Session>): List<Any> {
        val result = mutableListOf<Any>()

        // A TreeMap keeps the days in ascending order. Each session's day comes from its start
        // time for the zone that timezoneForSession returns.
        val groupedByDate: TreeMap<LocalDate, ArrayList<Session>> = TreeMap()
        sessions.forEach {
            val date = it.startTimeRelativeTo(timezoneForSession(it)).toLocalDate()
            val list = groupedByDate.getOrPut(date, { ArrayList() })
            list.add(it)
        }

        // mapValues keeps the iteration order of the source map, so the days stay sorted here too.
        val groupedByTime: Map<LocalDate, TreeMap<LocalDateTime, ArrayList<Session>>> = groupedByDate.mapValues {
            val sessionsForDate = it.value
            val map = TreeMap<LocalDateTime, java.util.ArrayList<Session>>()
            sessionsForDate.forEach {
                val time = it.startTimeRelativeTo(timezoneForSession(it))
                // Sessions with the same start time share one list and keep their input order.
                val sessions = map.getOrPut(time) { ArrayList() }
                sessions.add(it)
            }
            map
        }

        // For example, A and B on Monday at 9:00 and C on Tuesday at 10:00 give [Mon, Mon 9:00, A,
        // B, Tue, Tue 10:00, C].
        groupedByTime.forEach {
            result.add(it.key)
            val timeToSessionsList = it.value
            timeToSessionsList.forEach {
                result.add(it.key)
                result.addAll(it.value)
            }
        }
        return result
    }

    /**
     * This gives the index of that day's header, or null if no session falls on that day.
     */
    fun getPositionOf(date: LocalDate): Int? = items.indexOf(date).takeIf { it != -1 }

    // Walks backwards from the position to the nearest date header.
    fun getDateSectionForPosition(position: Int): LocalDate? {
        // Because the function is tailrec, it runs as a loop, so a long walk does not deepen the
        // stack.
        tailrec fun loop(position: Int): LocalDate? {
            val item = items[position]
            return when (item is LocalDate) {
                true -> {
                    item
                }
                else -> if (position > 0) loop(position - 1) else null
            }
        }

        // A negative position gives null. The position must also be below the size of items.
        return if (position >= 0) loop(position) else null
    }
}
