/*
 * Dialog button callback on the signup screen that opens an email to support, addressed with the
 * accessCodeHelpEmail from the hub settings captured at construction.
 */
package app.fragments.profile.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.IntentUtils;

public final class SignupAccessCodeHelpCallback implements MaterialDialog.SingleButtonCallback {
    public final SignupFragment fragment;
    public final HubSettings settings;

    public SignupAccessCodeHelpCallback(SignupFragment fragment, HubSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // Neither the dialog nor the pressed button is read, so any button wired to this callback
        // does the same thing.
        IntentUtils.sendEmailToSupport(fragment.getActivity(), null, settings.accessCodeHelpEmail);
    }
}
