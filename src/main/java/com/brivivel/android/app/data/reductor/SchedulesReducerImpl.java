/*
 * Routes each Action to the SchedulesReducer method that matches its type string and returns that
 * method's new SchedulesState. The payload is read from action.values by index and cast to the
 * types SchedulesActions_AutoImpl stores. The two meta actions instead carry a Persister. Any
 * other type leaves the state unchanged.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.registration.Registration;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.utils.Reminder;
import com.yheriatovych.reductor.Action;

import org.threeten.bp.LocalDate;

public class SchedulesReducerImpl extends SchedulesReducer {

	@Override
	public SchedulesState reduce(SchedulesState prevState, Action action) {
		// A null state, as on the first reduce, is replaced by initialState() before any case
		// runs.
		if (prevState == null) {
			prevState = initialState();
		}

		// String switch: the case labels must equal the type strings used when the actions are
		// built. A mismatch falls through to default and the action is ignored.
		switch (action.type) {
			case "UPDATE_REGISTRATION": {
				return updateRegistration(prevState, (String) action.values[0], (Registration) action.values[1]);
			}
			case "HIDE_NO_MODIFICATION_NOTIFICATION": {
				return hideNoModification(prevState, (String) action.values[0]);
			}
			case "REMOVE_REGISTRATION": {
				return removeRegistration(prevState, (String) action.values[0]);
			}
			case "SELECT_REGISTRATION_TICKET": {
				return selectTicket(prevState, (String) action.values[0]);
			}
			// Rehydrate and clear are not among the SchedulesActions types; they expect a
			// Persister at index 0.
			case "META_ACTION_REHYDRATE": {
				return rehydrate(prevState, (Persister) action.values[0]);
			}
			case "META_ACTION_CLEAR": {
				return clear(prevState, (Persister) action.values[0]);
			}
			case "SAVE_VIEW_POSITION": {
				// The two Integer casts unbox into the int parameters, so a null at index 2 or 3
				// would throw NullPointerException.
				return saveViewPosition(
						prevState,
						(String) action.values[0],
						(LocalDate) action.values[1],
						(Integer) action.values[2],
						(Integer) action.values[3]);
			}
			case "SAVE_VIEW_DAY": {
				return saveSelectedDay(prevState, (String) action.values[0], (LocalDate) action.values[1]);
			}
			case "UPDATE_DEFAULT_REMINDER": {
				return updateDefaultReminder(prevState, (String) action.values[0], (Reminder) action.values[1]);
			}
			case "NEED_CONFIRM_OVERLAP": {
				// The Boolean unboxes to a boolean; a null value here would throw.
				return needConfirmOverlap(prevState, (Boolean) action.values[0]);
			}
			case "CHANGE_TIMEZONE": {
				return changeScheduleDisplayTimeZone(prevState, (String) action.values[0], (ScheduleTimeZoneType) action.values[1]);
			}
			case "CHANGE_ALL_SCHEDULES_TIMEZONE": {
				return changeDisplayTimeZoneForAllSchedules(prevState, (ScheduleTimeZoneType) action.values[0]);
			}
			case "HIDE_NO_TICKET_NOTIFICATION": {
				return hideNoTicketNotification(prevState, (String) action.values[0]);
			}
			case "SELECT_SCHEDULE_MODE": {
				return selectMode(prevState, (String) action.values[0], (ScheduleMode) action.values[1]);
			}
			// Unknown types return the same prevState instance, so actions for other parts of the
			// store pass through untouched.
			default: {
				return prevState;
			}
		}
	}
}
