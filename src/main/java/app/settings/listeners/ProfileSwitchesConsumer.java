/*
 * Consumer that refreshes the notification settings switches whenever a profile is emitted.
 */
package app.settings.listeners;

import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;
import com.brivivel.android.app.model.profile.Profile;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileSwitchesConsumer implements Consumer<Profile> {

    public final NotificationSettingsFragment fragment;

    public ProfileSwitchesConsumer(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Profile profile) {
        // The emitted profile is ignored; both states are read from userProfileProvider, and
        // setChecked notifies any checked-change listener on a switch when its state changes.
        fragment.pushNotificationsSwitch.setChecked(fragment.userProfileProvider.isPushNotificationsEnabled());
        fragment.soundsSwitch.setChecked(fragment.userProfileProvider.isSoundsEnabled());
    }
}
