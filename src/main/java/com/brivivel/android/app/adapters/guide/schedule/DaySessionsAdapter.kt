/*
 * Sets up the base sessions adapter for one schedule day with schedule time headers and, in that
 * order, a registration delegate and a day session delegate; no timezone is passed, so the
 * provider starts null.
 */
package com.brivivel.android.app.adapters.guide.schedule

import android.content.Context

import com.brivivel.android.app.adapters.delegates.RegistrationSessionDelegate
import com.brivivel.android.app.adapters.delegates.SessionDelegate
import com.brivivel.android.app.adapters.delegates.SessionTimeHeaderDelegate
import com.brivivel.android.app.widget.controller.SessionReminderController

class DaySessionsAdapter(context: Context,
                         sessionReminderController: SessionReminderController?
) : BaseSessionsAdapter(headerDelegate = SessionTimeHeaderDelegate.forScheduleSessions(context),
        sessionDelegates = arrayOf(RegistrationSessionDelegate(context),
                SessionDelegate.daySession(context, sessionReminderController)))
