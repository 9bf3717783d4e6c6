/*
 * Reducer for AccessSettings.State that routes each action type to the matching transition in
 * AccessSettingsReducer.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

public class AccessSettingsReducerImpl extends AccessSettings.AccessSettingsReducer {
    public AccessSettingsReducerImpl(Persister persister) {
        super(persister);
    }

    @Override
    public AccessSettings.State reduce(AccessSettings.State state, Action action) {
        // A null state, as on the first reduce, is replaced by the persisted or default initial
        // state before the action is applied.
        if (state == null) {
            state = initialState();
        }

        switch (action.type) {
            case AccessSettings.SettingsActions.ACCESS_GRANTED:
               return accessGranted(state);
            case AccessSettings.SettingsActions.ACCESS_DENIED:
                return accessDenied(state);
            case AccessSettings.SettingsActions.SET_ACCESS_HASH:
                // Expects the hash as the first value; a value that is not a String throws
                // ClassCastException.
                return setAccessHash(state, (String)action.values[0]);

            default:
                // Unknown action types return the very same state instance.
                return state;
        }
    }
}
