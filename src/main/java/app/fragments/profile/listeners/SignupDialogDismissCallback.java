/*
 * Dialog button callback with no fields that just dismisses its own dialog, whichever action
 * button was pressed.
 */
package app.fragments.profile.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class SignupDialogDismissCallback implements MaterialDialog.SingleButtonCallback {
    public static final SignupDialogDismissCallback INSTANCE = new SignupDialogDismissCallback();

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
