/*
 * Routes each Reductor action to the matching LocalEventsReducer handler by its type string,
 * casting the action's positional values to the types that handler expects. A null incoming state
 * is replaced by initialState first, so every handler receives a non-null state; unrecognised
 * types return the state unchanged.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

import java.util.List;

public class LocalEventsReducerImpl extends BuilderEvents.LocalEventsReducer {

    @Override
    public BuilderEvents.LocalEventsState reduce(BuilderEvents.LocalEventsState state, Action action) {
        if (state == null) {
            state = initialState();
        }
        //noinspection ConstantConditions,unchecked
        switch (action.type) {
            case "META_ACTION_CLEAR":
                return clear(state, (Persister) action.values[0]);
            case "META_ACTION_REHYDRATE":
                return rehydrate(state, (Persister) action.values[0]);
            case "LOCAL_EVENTS_LOAD":
                return load(state);
            case "LOCAL_EVENTS_LOAD_FAILED":
                return dataLoadFailed(state);
            case "LOCAL_EVENTS_LOADED":
                // Values are read by position: index 0 as a List, 1 as a Boolean, 2 as a List; any
                // other order or type throws ClassCastException.
                return dataLoaded(state,
                        (List) action.values[0],
                        (Boolean) action.values[1],
                        (List) action.values[2]);
            default:
                return state;
        }
    }
}
