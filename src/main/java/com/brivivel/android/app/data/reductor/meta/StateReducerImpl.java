/*
 * Routes each action to the matching StateReducer transition by its type string, casting
 * action.values[0] to the argument that transition needs. A null state is first replaced by
 * initial(). Unknown types return the input instance, which the combined reducer treats as no
 * change.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

public class StateReducerImpl extends UserProfile.StateReducer {

    @Override
    public UserProfile.State reduce(UserProfile.State state, Action action) {
        if (state == null) {
            // The slice starts as null on the first reduce, so each transition below always
            // receives a non-null state.
            state = initial();
        }

        switch (action.type) {
            case "META_ACTION_CLEAR":
                // values[0] must hold a Persister for this type (likewise a Throwable for ERROR
                // and a Profile for UPDATE); any other object fails the cast with
                // ClassCastException.
                return clear(state, (Persister) action.values[0]);
            case "USER_PROFILE_ERROR":
                return error(state, (Throwable) action.values[0]);
            case "META_ACTION_REHYDRATE":
                return rehydrate(state, (Persister) action.values[0]);
            case "USER_PROFILE_RELOAD":
                return reload(state);
            case "USER_PROFILE_UPDATE":
                return update(state, (Profile) action.values[0]);
            default:
                // Covers any type not listed here, including USER_PROFILE_ENABLE_SETTING;
                // returning the same instance lets the combined reducer keep the old global state.
                return state;
        }
    }

}
