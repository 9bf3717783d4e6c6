/*
 * Sets the private-messages switch back to on when its dialog is cancelled, so backing out of the
 * dialog does not leave the switch showing off.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.brivivel.android.app.fragments.settings.AppSettingsFragment;

public final class PrivateMessagesCancelListener implements DialogInterface.OnCancelListener {
    public final AppSettingsFragment fragment;

    public PrivateMessagesCancelListener(AppSettingsFragment appSettingsFragment) {
        this.fragment = appSettingsFragment;
    }

    public void onCancel(DialogInterface dialogInterface) {
        this.fragment.privateMessagesSwitch.setChecked(true);
    }
}
