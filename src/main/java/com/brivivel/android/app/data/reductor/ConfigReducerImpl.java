/*
 * Dispatches app config Actions to the handlers of AppConfigs.ConfigReducer, substituting
 * initialState() when state is null. Besides config-specific types it also reacts to
 * META_ACTION_REHYDRATE, passing the Persister from the action to rehydrate.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

public class ConfigReducerImpl extends AppConfigs.ConfigReducer {
    @Override
    public AppConfigs.State reduce(AppConfigs.State state, Action action) {
        if (state == null) {
            state = initialState();
        }
        switch (action.type) {
            case "APP_CONFIG_NOT_MODIFIED":
                return notModified(state);
            case "META_ACTION_REHYDRATE":
                return rehydrate(state, (Persister) action.values[0]);
            case "APP_CONFIG_RELOAD":
                // The reload action's single value is cast to String.
                return reload(state, (String) action.values[0]);
            case "APP_CONFIG_UPDATED":
                return updated(state, (AppStageConfig) action.values[0]);
            case "APP_CONFIG_RELOAD_ERROR":
                // Error actions carry the Throwable at values[0].
                return reloadError(state, (Throwable) action.values[0]);
            case "APP_CONFIG_RESTORE":
                return restoreConfig(state, (AppStageConfig) action.values[0]);
            // Any other type leaves state untouched.
            default:
                return state;
        }
    }
}
