/*
 * Builds the three settings actions, each wrapping its argument, if any, in an Action whose type
 * string matches a constant the settings reducer switches on.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.settings.HubSettings;
import com.yheriatovych.reductor.Action;

public final class AppSettings$SettingsActions_AutoImpl implements AppSettings.SettingsActions {
    @Override
    public Action reload() {
        return new Action("APP_SETTINGS_RELOAD");
    }

    @Override
    public Action reloadError(Throwable error) {
        return new Action("APP_SETTINGS_RELOAD_ERROR", error);
    }

    @Override
    public Action updated(HubSettings settings) {
        return new Action("APP_SETTINGS_UPDATED", settings);
    }
}
