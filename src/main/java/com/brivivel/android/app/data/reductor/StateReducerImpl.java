/*
 * Reduces UserAttendee.State by matching the action type string to the StateReducer methods,
 * casting values[0] to the payload each one expects. A null previous state is first replaced by
 * initial(), and unknown types return the state unchanged.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

public class StateReducerImpl extends UserAttendee.StateReducer {
	@Override
	public UserAttendee.State reduce(UserAttendee.State prevState, Action action) {
		if (prevState == null) {
			// Used on the first reduce, when no state exists yet.
			prevState = initial();
		}
		switch (action.type) {
			case "USER_ATTENDEE_UPDATE": {
				return update(prevState, (Attendee) action.values[0]);
			}
			case "USER_ATTENDEE_ERROR": {
				return error(prevState, (Throwable) action.values[0]);
			}
			case "USER_ATTENDEE_RELOAD": {
				// Reload carries no payload, so values is not read.
				return reload(prevState);
			}
			case "META_ACTION_REHYDRATE": {
				return rehydrate(prevState, (Persister) action.values[0]);
			}
			case "META_ACTION_CLEAR": {
				return clear(prevState, (Persister) action.values[0]);
			}
			// Any other type returns the same state instance.
			default: {
				return prevState;
			}
		}
	}

}
