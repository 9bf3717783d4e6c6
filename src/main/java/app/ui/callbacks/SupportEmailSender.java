/*
 * Dialog button callback that opens an email to support, using the fragment's context and the help
 * message and help address from the hub settings.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.IntentUtils;

public final class SupportEmailSender implements MaterialDialog.SingleButtonCallback {

    public final AccessCodeFragment fragment;
    public final HubSettings settings;

    public SupportEmailSender(AccessCodeFragment fragment, HubSettings hubSettings) {
        this.fragment = fragment;
        this.settings = hubSettings;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        Fragment fragment = this.fragment;
        HubSettings hubSettings = this.settings;
        // The pressed button is not checked, so any button this callback is attached to sends the
        // email; the context is read at click time.
        IntentUtils.sendEmailToSupport(fragment.getContext(), hubSettings.accessCodeHelpMsg, hubSettings.accessCodeHelpEmail);
    }
}
