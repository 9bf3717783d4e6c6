/*
 * Refreshes the app settings screen from a delivered Profile. It syncs the private-messages switch
 * with the profile provider. It then shows either an "add email" row, or a "change email" row plus
 * the password row, depending on whether the profile has a "brivivel" social entry.
 */
package app.settings.listeners;

import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class AppSettingsProfileConsumer implements Consumer {
    public final AppSettingsFragment fragment;

    public AppSettingsProfileConsumer(AppSettingsFragment appSettingsFragment) {
        this.fragment = appSettingsFragment;
    }

    public void accept(Object obj) {
        AppSettingsFragment appSettingsFragment = this.fragment;
        Profile profile = (Profile) obj;
        // The switch state comes from the provider, not from the profile passed in.
        appSettingsFragment.privateMessagesSwitch.setChecked(appSettingsFragment.userProfileProvider.isMessagingEnabled());
        // No "brivivel" social entry counts as no email: only "add email" is offered and the
        // password row is hidden.
        if (TextUtils.isEmpty((CharSequence) profile.social().get("brivivel"))) {
            appSettingsFragment.changeEmail.setText(R.string.add_email);
            appSettingsFragment.changeEmail.setVisibility(View.VISIBLE);
            appSettingsFragment.changePassword.setVisibility(View.GONE);
            return;
        }
        appSettingsFragment.changeEmail.setText(R.string.change_email);
        // 0 is View.VISIBLE and 8 is View.GONE, so a precreated profile hides the change-email row
        // while the password row still shows.
        appSettingsFragment.changeEmail.setVisibility(!profile.isPrecreated() ? 0 : 8);
        appSettingsFragment.changePassword.setVisibility(View.VISIBLE);
    }
}
