/*
 * Dialog button listener that cancels the dialog and then finishes the launcher activity that owns
 * it.
 */
package app.account.ui;

import android.content.DialogInterface;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    private final MeetingLauncherActivity host;

    public CancelDialogClickListener(MeetingLauncherActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.host.finish();
    }
}
