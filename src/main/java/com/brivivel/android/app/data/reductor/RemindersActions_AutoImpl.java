/*
 * Builds Reductor Action objects for reminders: each method pairs a fixed type string with its
 * arguments, packed into a values array in parameter order. RemindersReducerImpl matches on the
 * type and reads values[0] for UPDATE_ALARMS, so renaming a string or reordering arguments changes
 * what it sees.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.utils.Reminder;
import com.yheriatovych.reductor.Action;

import java.util.List;

public final class RemindersActions_AutoImpl implements RemindersActions {

    @Override
    public Action clearAlarms() {
      
      // There is no payload, so values is an empty array, not null.
      return new Action("CLEAR_ALARMS", new Object[0]);
    }

    @Override
    public Action refreshAlarms(List<? extends Briefcase<?>>  norlarix) {
      
      return new Action("REFRESH_ALARMS", new Object[]{norlarix});
    }

    @Override
    public Action setRegisteredSessionsReminders(String appId, Reminder reminder) {
      
      return new Action("SET_REGISTERED_SESSIONS_REMINDER", new Object[]{appId, reminder});
    }

    @Override
    public Action setSessionReminder(String appId, String sessionId, Reminder reminder) {
      
      return new Action("SET_SESSION_REMINDER", new Object[]{appId, sessionId, reminder});
    }

    @Override
    public Action updateAlarms(List<ReminderInfo>  reminderInfos) {
      
      // The list must stay at index 0, because the reducer casts values[0] to List<ReminderInfo>.
      return new Action("UPDATE_ALARMS", new Object[]{reminderInfos});
    }

}
