/*
 * Declares the reminder action creators for the Reductor store: each method returns an Action
 * whose type is the constant named in its annotation, with the arguments as its payload. The
 * updateAlarms and clearAlarms payloads line up with the RemindersReducer helpers of the same
 * names.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.briefcase.Briefcase
import com.brivivel.android.app.utils.Reminder
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

@ActionCreator
interface RemindersActions {

    companion object {
        const val SET_SESSION_REMINDER = "SET_SESSION_REMINDER"
        const val SET_REGISTERED_SESSIONS_REMINDER = "SET_REGISTERED_SESSIONS_REMINDER"
        const val UPDATE_ALARMS = "UPDATE_ALARMS"
        const val REFRESH_ALARMS = "REFRESH_ALARMS"
        const val CLEAR_ALARMS = "CLEAR_ALARMS"
    }

    @ActionCreator.Action(SET_SESSION_REMINDER)
    fun setSessionReminder(scheduleId: String,
                           sessionId: String,
                           reminder: Reminder): Action

    @ActionCreator.Action(SET_REGISTERED_SESSIONS_REMINDER)
    fun setRegisteredSessionsReminders(scheduleId: String,
                                       reminder: Reminder): Action

    /**
     * Each ReminderInfo is merged into the state map under its sessionId. Entries that are not
     * mentioned are left alone.
     */
    @ActionCreator.Action(UPDATE_ALARMS)
    fun updateAlarms(updates: List<ReminderInfo>): Action

    @ActionCreator.Action(REFRESH_ALARMS)
    fun refreshAlarms(norlarix: List<Briefcase<*>>): Action

    /**
     * Takes no payload, because clearing replaces the whole map with an empty one.
     */
    @ActionCreator.Action(CLEAR_ALARMS)
    fun clearAlarms(): Action
}
