/*
 * Switch listener that asks the user profile provider to enable or disable sounds and logs the
 * result through SoundsStateLogger.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;

import io.reactivex.rxjava3.disposables.SerialDisposable;

public final class SoundsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationSettingsFragment fragment;
    public final SerialDisposable disposable;

    public SoundsCheckedChangeListener(NotificationSettingsFragment fragment, SerialDisposable disposable) {
        this.fragment = fragment;
        this.disposable = disposable;
    }

    @Override
    public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        // SerialDisposable.set disposes the previous subscription, so rapid toggles keep only the
        // latest request live; the logger receives the state that was requested.
        disposable.set(
                fragment.userProfileProvider.enableSounds(isChecked).subscribe(
                        new SoundsStateLogger(fragment, isChecked)
                )
        );
    }
}
