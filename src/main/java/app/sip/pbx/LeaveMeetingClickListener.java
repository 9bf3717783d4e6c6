/*
 * Handles the leave, end and continue buttons of SipLeaveDialog by telling the remote call service
 * the meeting state is now false, then calling onConfirm on the dialog's callback and dismissing
 * the dialog.
 */
package app.sip.pbx;

import android.content.DialogInterface;
import android.os.RemoteException;

import java.util.Objects;

import app.account.ui.AppContext2;
import app.account.ui.RemoteCallService;
import app.sip.ui.SipCallManager;

public class LeaveMeetingClickListener implements DialogInterface.OnClickListener {

    public final SipLeaveDialog dialog;

    public LeaveMeetingClickListener(SipLeaveDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Throws NullPointerException before anything else runs if SipCallManager has no instance.
        Objects.requireNonNull(SipCallManager.getInstance());
        RemoteCallService remote = AppContext2.getInstance().remoteService;
        if (remote != null) {
            // A RemoteException is swallowed, so the callback and dismissal still run when the
            // service call fails; with no remote service the update is skipped.
            try {
                remote.updateMeetingState(false);
            } catch (RemoteException e) {
            }
        }
        SipLeaveDialog.ClickCallback callback = this.dialog.callback;
        if (callback != null) {
            callback.onConfirm();
        }
        this.dialog.dismiss();
    }
}
