/*
 * Dialog button callback that hands the fragment's context and the access-code help message and
 * address from HubSettings to IntentUtils.sendEmailToSupport. The dialog and the pressed button
 * are not used.
 */
package app.fragments.handlers;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.IntentUtils;

public final class SupportEmailListener implements MaterialDialog.SingleButtonCallback {
    public final BaseLoginFragment fragment;
    public final HubSettings settings;

    public SupportEmailListener(BaseLoginFragment fragment, HubSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // getContext is read at click time and returns null once the fragment is detached.
        IntentUtils.sendEmailToSupport(fragment.getContext(), settings.accessCodeHelpMsg, settings.accessCodeHelpEmail);
    }
}
