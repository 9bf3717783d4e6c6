/*
 * Reduces RemindersState for alarm actions, sending UPDATE_ALARMS and CLEAR_ALARMS to the
 * inherited helpers.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;

import java.util.List;

public class RemindersReducerImpl extends RemindersReducer{

    @Override
    public RemindersState reduce(RemindersState state, Action action) {
        // A null state is replaced by initialState(), so the helpers always get a state.
        if (state == null) state = initialState();
        switch (action.type) {

            case "UPDATE_ALARMS":
                List<ReminderInfo> reminders = (List<ReminderInfo>) action.values[0];

                return updateAlarms(state, reminders);

            case "CLEAR_ALARMS":
                return clearAlarms(state);

            default: {
                // Other types, such as REFRESH_ALARMS, return the same state.
                return state;
            }
        }
    }
}
