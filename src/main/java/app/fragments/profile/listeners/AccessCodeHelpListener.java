/*
 * Dialog button callback that, whichever button invoked it, passes the fragment's activity and the
 * hub settings' access code help email to IntentUtils.copyEmailToSupport. The settings are
 * captured at construction, so the address used is the one current when the dialog was built.
 */
package app.fragments.profile.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.IntentUtils;

public final class AccessCodeHelpListener implements MaterialDialog.SingleButtonCallback {
    public final SignupFragment fragment;
    public final HubSettings settings;

    public AccessCodeHelpListener(SignupFragment fragment, HubSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        IntentUtils.copyEmailToSupport(fragment.getActivity(), settings.accessCodeHelpEmail);
    }
}
