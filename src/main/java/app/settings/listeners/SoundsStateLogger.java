/*
 * Runs when a sounds toggle request emits. If the provider now reports the requested sounds state,
 * it logs that state to analytics and saves it to local preferences.
 */
package app.settings.listeners;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class SoundsStateLogger implements Consumer {
    public final NotificationSettingsFragment fragment;
    public final boolean enabled;

    public SoundsStateLogger(NotificationSettingsFragment notificationSettingsFragment, boolean enabled) {
        this.fragment = notificationSettingsFragment;
        this.enabled = enabled;
    }

    public void accept(Object obj) {
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        boolean enabled = this.enabled;
        if (notificationSettingsFragment.userProfileProvider.isSoundsEnabled() == enabled) {
            Logbook.logPushNotificationsSound(enabled);
            // apply writes the "SETTINGS_SOUND_ENABLED" flag asynchronously. Nothing is saved when
            // the provider disagrees with the request.
            notificationSettingsFragment.mSharedPreferences.edit().putBoolean("SETTINGS_SOUND_ENABLED", enabled).apply();
        }
    }
}
