/*
 * Dialog click handler that dismisses the held AddrBookFragment for any button.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final AddrBookFragment dialog;

    public DismissClickListener(AddrBookFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The prefix this. is needed because the onClick parameter has the same name as the field.
        this.dialog.dismiss();
    }
}
