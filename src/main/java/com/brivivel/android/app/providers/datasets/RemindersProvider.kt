/*
 * Wraps the reminder parts of a Reductor store: reminder values are read through cursors and every
 * change is sent as an action through the dispatcher. Reads come from the reminders state.
 * refreshReminders also takes a one-off read of the norlarix state to build its action.
 */
package com.brivivel.android.app.providers.datasets

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.data.reductor.RemindersActions
import com.brivivel.android.app.data.reductor.RemindersState
import com.brivivel.android.app.data.reductor.SchedulesActions
import com.brivivel.android.app.data.reductor.meta.Norlarix
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.utils.Reminder
import com.brivivel.android.app.utils.rx.RxUtils
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import io.reactivex.rxjava3.core.Observable

class RemindersProvider(
        private val dispatcher: Dispatcher,
        private val remindersStateCursor: Cursor<RemindersState>,
        private val norlarixStateCursor: Cursor<Norlarix.State>
) {

    /**
     * Maps each emission of the reminders state to this session's reminder. It falls back to
     * Reminder.NONE when the session has no map entry or its reminder is null. There is no
     * distinctUntilChanged, so an unchanged reminder is emitted again on every state emission.
     */
    fun getReminderUpdates(sessionId: String): Observable<Reminder> {
        return RxUtils.asObservable(remindersStateCursor)
                .map { it.remindersMap[sessionId]?.reminder ?: Reminder.NONE }
    }

    fun refreshReminders() {
        // Alarms are rebuilt from the norlarix snapshot taken at call time, not from later
        // updates.
        dispatcher.dispatch(Actions.from(RemindersActions::class.java).refreshAlarms(norlarixStateCursor.state.norlarix()))
    }

    /**
     * Dispatches two actions in this order: first the schedule's default reminder is updated, then
     * the same reminder is applied to that schedule's registered sessions.
     */
    fun setRegisteredSessionsReminder(scheduleId: String, reminder: Reminder) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).updateDefaultReminder(scheduleId, reminder))
        dispatcher.dispatch(Actions.from(RemindersActions::class.java).setRegisteredSessionsReminders(scheduleId, reminder))
    }

    /**
     * The action is keyed by both the session's feature id and its own id.
     */
    fun setReminder(session: Session, reminder: Reminder) {
        dispatcher.dispatch(Actions.from(RemindersActions::class.java).setSessionReminder(session.settings().featureId(), session.id(), reminder))
    }
}
