/*
 * Routes each action, by its type string, to the matching AppSettingsReducer step and returns the
 * resulting State. Unknown types return the state unchanged.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

public class AppSettingsReducerImpl extends AppSettings.AppSettingsReducer {

    @Override
    public AppSettings.State reduce(AppSettings.State state, Action action) {
        // A null state is swapped for initialState so every branch below works on a real State.
        if (state == null) {
            state = initialState();
        }

        switch (action.type) {
            case "META_ACTION_REHYDRATE": {
                // The rehydrate action must carry the Persister as its first value, or this cast
                // throws ClassCastException.
                Persister persister = (Persister) action.values[0];
                state = rehydrate(state, persister);
                break;
            }
            case AppSettings.SettingsActions.RELOAD: {
                state = reload(state);
                break;
            }
            case AppSettings.SettingsActions.UPDATED: {
                // The payload may be null, in which case updated keeps the state as it is.
                HubSettings hubSettings = (HubSettings) action.values[0];
                state = updated(state, hubSettings);
                break;
            }
            case AppSettings.SettingsActions.RELOAD_ERROR: {
                // A failed reload ends the load; the settings and hasData stay as they are.
                state = state.toBuilder().viewState(state.viewState().withLoading(false)).build();
                break;
            }
            default: {
                break;
            }
        }

        return state;
    }
}
