/*
 * Builds the Action objects that drive the schedules state: each method copies its arguments into
 * an Object array in parameter order and tags it with a fixed type string. SchedulesReducerImpl
 * switches on these same strings and reads the array back by index with casts. The type string and
 * the position and type of every argument must therefore stay in step with that reducer, or a
 * dispatch will miss its case or fail on a cast.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.registration.Registration;
import com.brivivel.android.app.utils.Reminder;
import com.yheriatovych.reductor.Action;

import org.threeten.bp.LocalDate;

public final class SchedulesActions_AutoImpl implements SchedulesActions {
	@Override
	public Action changeDisplayTimeZoneForAllSchedules(
			ScheduleTimeZoneType timeZoneType) {
		Object[] args = new Object[1];
		args[0] = timeZoneType;
		// Reducer reads values[0] as the ScheduleTimeZoneType that applies to every schedule.
		return new Action("CHANGE_ALL_SCHEDULES_TIMEZONE", args);
	}

	@Override
	public Action changeScheduleDisplayTimeZone(String scheduleId,
			ScheduleTimeZoneType timeZoneType) {
		Object[] args = new Object[2];
		args[0] = scheduleId;
		args[1] = timeZoneType;
		// Schedule id goes first and time zone second, matching the casts in the reducer's
		// CHANGE_TIMEZONE case.
		return new Action("CHANGE_TIMEZONE", args);
	}

	@Override
	public Action hideNoModification(String scheduleId) {
		Object[] args = new Object[1];
		args[0] = scheduleId;
		return new Action("HIDE_NO_MODIFICATION_NOTIFICATION", args);
	}

	@Override
	public Action hideNoTicketNotification(String scheduleId) {
		Object[] args = new Object[1];
		args[0] = scheduleId;
		return new Action("HIDE_NO_TICKET_NOTIFICATION", args);
	}

	@Override
	public Action needConfirmOverlap(boolean flag) {
		Object[] args = new Object[1];
		// The boolean is autoboxed to Boolean here, and the reducer casts it back with (Boolean).
		args[0] = flag;
		return new Action("NEED_CONFIRM_OVERLAP", args);
	}

	@Override
	public Action removeRegistration(String id) {
		Object[] args = new Object[1];
		args[0] = id;
		return new Action("REMOVE_REGISTRATION", args);
	}

	@Override
	public Action saveSelectedDay(String agendaId, LocalDate day) {
		Object[] args = new Object[2];
		args[0] = agendaId;
		args[1] = day;
		// The type string is SAVE_VIEW_DAY, not the method name; the reducer matches only this
		// string.
		return new Action("SAVE_VIEW_DAY", args);
	}

	@Override
	public Action saveViewPosition(String agendaId, LocalDate day,
			int firstVisibleItemPosition, int offsetTop) {
		Object[] args = new Object[4];
		args[0] = agendaId;
		args[1] = day;
		// Both ints are autoboxed to Integer; the reducer casts them back at indexes 2 and 3.
		args[2] = firstVisibleItemPosition;
		args[3] = offsetTop;
		return new Action("SAVE_VIEW_POSITION", args);
	}

	@Override
	public Action selectMode(String agendaId, ScheduleMode schedulesMode) {
		Object[] args = new Object[2];
		args[0] = agendaId;
		args[1] = schedulesMode;
		return new Action("SELECT_SCHEDULE_MODE", args);
	}

	@Override
	public Action selectTicket(String registrationId) {
		Object[] args = new Object[1];
		args[0] = registrationId;
		return new Action("SELECT_REGISTRATION_TICKET", args);
	}

	@Override
	public Action updateDefaultReminder(String agendaId,
			Reminder defaultReminder) {
		Object[] args = new Object[2];
		args[0] = agendaId;
		args[1] = defaultReminder;
		return new Action("UPDATE_DEFAULT_REMINDER", args);
	}

	@Override
	public Action updateRegistration(String id,
			Registration registration) {
		Object[] args = new Object[2];
		args[0] = id;
		// The id and the Registration are stored separately, and the reducer receives both as they
		// are given here.
		args[1] = registration;
		return new Action("UPDATE_REGISTRATION", args);
	}
}
