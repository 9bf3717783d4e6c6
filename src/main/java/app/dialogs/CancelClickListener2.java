/*
 * Dismisses the owning FingerprintDialog when cancel is clicked, without notifying its
 * FingerprintDialogListener.
 */
package app.dialogs;

import android.view.View;

public class CancelClickListener2 implements View.OnClickListener {
    public final FingerprintDialog dialog;

    public CancelClickListener2(FingerprintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
