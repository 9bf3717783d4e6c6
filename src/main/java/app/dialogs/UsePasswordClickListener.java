/*
 * Handles the password button: dismisses the fingerprint dialog, then calls onUsePassword on its
 * listener when one is set.
 */
package app.dialogs;

import android.view.View;

public class UsePasswordClickListener implements View.OnClickListener {
    public final FingerprintDialog dialog;

    public UsePasswordClickListener(FingerprintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        final FingerprintDialog.FingerprintDialogListener listener = dialog.listener;
        if (listener != null) {
            listener.onUsePassword();
        }
    }

}
