/*
 * Shows a sign-in failure message through ErrorMessageDialog.
 */
package app.account.ui.chat.ui;

import android.app.Activity;

import app.account.ui.view.alert.ErrorMessageDialog;

/** Shows why a sign-in failed. */
public final class AuthErrorDialogHelper {
    /**
     * Only static helpers; no instances.
     */
    private AuthErrorDialogHelper() {
    }

    public static void show(Activity activity, String message) {
        ErrorMessageDialog.showMessage(activity, message);
    }
}
