/*
 * Runs when a push-notification toggle request emits. It records the new state to analytics only
 * if the provider now reports the state that was requested.
 */
package app.settings.listeners;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class PushNotificationStateLogger implements Consumer {
    public final NotificationSettingsFragment fragment;
    public final boolean enabled;

    public PushNotificationStateLogger(NotificationSettingsFragment notificationSettingsFragment, boolean enabled) {
        this.fragment = notificationSettingsFragment;
        this.enabled = enabled;
    }

    public void accept(Object obj) {
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        boolean enabled = this.enabled;
        // If the two disagree, for example true was requested but the provider still reports
        // false, nothing is logged.
        if (notificationSettingsFragment.userProfileProvider.isPushNotificationsEnabled() == enabled) {
            Logbook.logPushNotificationsState(enabled);
        }
    }
}
