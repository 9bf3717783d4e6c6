/*
 * Singleton button callback that dismisses the MaterialDialog passed in; the DialogAction is
 * ignored, so positive, negative or neutral all close it.
 */
package app.fragments.profile.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class SignupDialogDismissCallbackAlt implements MaterialDialog.SingleButtonCallback {
    public static final SignupDialogDismissCallbackAlt INSTANCE = new SignupDialogDismissCallbackAlt();

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
