/*
 * Dialog button callback that turns private messaging off through the fragment's profile provider.
 * It ignores which button fired, so it belongs only on the confirming button.
 */
package app.settings.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;

public final class MessagingDisableDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final AppSettingsFragment fragment;

    public MessagingDisableDialogCallback(AppSettingsFragment appSettingsFragment) {
        this.fragment = appSettingsFragment;
    }

    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        this.fragment.userProfileProvider.enableMessaging(false);
    }
}
