/*
 * Reducer for AppearanceSettings.State that handles a colors-and-appearance update and a rehydrate
 * action carrying a Persister.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

public class AppearanceReducerImpl extends AppearanceSettings.AppearanceReducer {
    @Override
    public AppearanceSettings.State reduce(AppearanceSettings.State state, Action action) {
        if (state == null) {
            state = initial();
        }

        switch (action.type) {
            case AppearanceSettings.AppearanceActions.SET_COLORS_AND_APPEARANCE:
                Object[] args = action.values;
                // Expects values [Colors, Appearance] in that order.
                return setColors(state, (AppearanceSettings.Colors)args[0], (Appearance)args[1]);

            case "META_ACTION_REHYDRATE":
                // The Persister travels inside the action, so this reducer keeps no storage of its
                // own.
                return rehydrate(state, (Persister)action.values[0]);
            default:
                // Any other action returns the state instance unchanged.
                return state;
        }
    }
}
