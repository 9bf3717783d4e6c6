/*
 * OK handler for ShareReceiverActivity's unsupported-file-type dialog: it cancels the dialog,
 * finishes the activity and passes 0, 0 to drop the exit animation.
 */
package app.account.ui;

import android.content.DialogInterface;

public class UnsupportedFormatDismissListener implements DialogInterface.OnClickListener {
    public final ShareReceiverActivity activity;

    public UnsupportedFormatDismissListener(ShareReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int pos) {
        dialog.cancel();
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
