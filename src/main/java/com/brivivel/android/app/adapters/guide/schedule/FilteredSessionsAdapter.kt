/*
 * Shows a filtered session list with filtered-session headers, a registration delegate and a
 * filtered session delegate, and hands row building to ScheduleUtils.sortSessionsByDay instead of
 * start-time grouping.
 */
package com.brivivel.android.app.adapters.guide.schedule

import android.content.Context

import com.brivivel.android.app.adapters.delegates.RegistrationSessionDelegate
import com.brivivel.android.app.adapters.delegates.SessionDelegate
import com.brivivel.android.app.adapters.delegates.SessionTimeHeaderDelegate
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.mvp.schedule.ScheduleUtils
import com.brivivel.android.app.widget.controller.SessionReminderController

class FilteredSessionsAdapter(
        context: Context,
        reminderController: SessionReminderController?,
        showBookmark: Boolean
) : BaseSessionsAdapter(headerDelegate = SessionTimeHeaderDelegate.forFilteredSessions(context),
        sessionDelegates = arrayOf(RegistrationSessionDelegate(context),
                SessionDelegate.filteredSession(context, reminderController, showBookmark))
) {

    override fun buildItemsAndSectionsHeaders(sessions: List<Session>): List<Any> {
        // takeIf yields this adapter only for a non-empty list, so sessions[0] is never read when
        // the list is empty, and the zone is then null; the first session's zone stands for the
        // whole list.
        val timezone = takeIf { sessions.isNotEmpty() }
                ?.timezoneProvider
                ?.timezoneForSession(sessions[0])
        return ScheduleUtils.sortSessionsByDay(sessions, timezone)
    }
}
