/*
 * OK handler for ShareReceiverActivity's file-too-large dialog: it cancels the dialog, finishes
 * the activity and passes 0, 0 to suppress the exit animation.
 */
package app.account.ui;

import android.content.DialogInterface;

public class FileTooLargeDismissListener implements DialogInterface.OnClickListener {
    public final ShareReceiverActivity activity;

    public FileTooLargeDismissListener(ShareReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int pos) {
        dialog.cancel();
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
