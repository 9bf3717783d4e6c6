/*
 * Reducer for the user's set of event ids, held as a dexx Set. It switches on the action type and
 * calls the matching Events.UserEventsReducer method.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;
import com.github.andrewoma.dexx.collection.Set;
import com.yheriatovych.reductor.Action;

/**
 * Routes the user's event actions and the meta actions to the methods of
 * Events.UserEventsReducer.
 */
public class UserEventsReducerImpl extends Events.UserEventsReducer {
    @Override
    public Set<String> reduce(Set<String> state, Action action) {
        // The first reduce receives a null state, which is replaced by initialState.
        if (state == null) {
            state = initialState();
        }
        switch (action.type) {
            case Events.UserEventsActions.ADD_EVENTS:
                return add(state, (String) action.values[0]);
            // The meta actions carry the Persister as their first value, and a clear removes all
            // the events.
            case "META_ACTION_CLEAR":
                return removeAll(state, (Persister) action.values[0]);
            case "META_ACTION_REHYDRATE":
                return rehydrate(state, (Persister) action.values[0]);
            // Unknown types return the same state instance.
            default:
                return state;
        }
    }
}
