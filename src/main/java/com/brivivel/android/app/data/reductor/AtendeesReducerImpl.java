/*
 * Reduces the attendees sub-state by dispatching on the action's type string to handlers inherited
 * from Attendees.AtendeesReducer. Each handler is fed the action's positional values, cast to the
 * types it expects. Any unrecognised type returns the input state unchanged.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.github.andrewoma.dexx.collection.List;
import com.yheriatovych.reductor.Action;

public class AtendeesReducerImpl extends Attendees.AtendeesReducer {
    @Override
    public Attendees.State reduce(Attendees.State state, Action action) {
        // A null state, as on a first call, is replaced by initialState(), so every handler below
        // gets a non-null state; for an unknown action this means the initial state itself is
        // returned.
        state = state == null ? initialState() : state;
        switch (action.type) {
            // Payload positions are a contract with whoever builds the action: values[0] to
            // values[3] must be a List, two Strings and an AttendeeAvailableFilters, or the casts
            // throw ClassCastException.
            case "ATTENDEES_RESTORE_FROM_CACHE":
                return restoreFromCache(
                        state,
                        (List) action.values[0],
                        (String) action.values[1],
                        (String) action.values[2],
                        (AttendeeAvailableFilters) action.values[3]
                );
            case "ATTENDEES_RELOAD":
                return reload(state);
            case "ATTENDEES_RELOAD_ERROR":
                return reloadFailed(state, (Throwable) action.values[0]);
            case "ATTENDEES_LOAD_MORE":
                return loadMore(state);
            case "ATTENDEES_LOAD_MORE_ERROR":
                return loadMoreFailed(state, (Throwable) action.values[0]);
            case "ATTENDEES_UPDATED":
                return loaded(
                        state,
                        (List) action.values[0],
                        (String) action.values[1]
                );
            case "ATTENDEES_FILTERS_LOADED":
                return filtersLoaded(
                        state,
                        (AttendeeAvailableFilters) action.values[0]
                );
            case "ATTENDEES_SET_SELECTION":
                return setSelection(
                        state,
                        (Attendees.Selection) action.values[0]
                );
            case "ATTENDEES_SET_SORTING":
                return setSorting(state, (String) action.values[0]);
            // Returning the same reference lets a caller that compares by identity see that
            // nothing changed.
            default:
                return state;
        }
    }
}
