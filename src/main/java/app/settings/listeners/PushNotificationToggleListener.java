/*
 * Sends each change of the push-notification switch to the profile provider and subscribes a
 * PushNotificationStateLogger for the requested value. The shared SerialDisposable holds only the
 * latest request.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;

import io.reactivex.rxjava3.disposables.SerialDisposable;

public final class PushNotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettingsFragment fragment;
    public final SerialDisposable toggleSubscription;

    public PushNotificationToggleListener(NotificationSettingsFragment notificationSettingsFragment, SerialDisposable serialDisposable) {
        this.fragment = notificationSettingsFragment;
        this.toggleSubscription = serialDisposable;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        // SerialDisposable.set disposes the previous subscription, so flipping the switch twice
        // quickly cancels the logging for the first request.
        this.toggleSubscription.set(notificationSettingsFragment.userProfileProvider.enablePushNotifications(isChecked).subscribe(new PushNotificationStateLogger(notificationSettingsFragment, isChecked)));
    }
}
