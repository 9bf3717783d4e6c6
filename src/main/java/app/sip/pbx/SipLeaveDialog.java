/*
 * Dialog fragment that asks how to proceed with a call when a meeting may be active, and reports
 * the answer through a ClickCallback. show attaches a new instance carrying the callback to the
 * activity's fragment manager; onCreateDialog then asks the remote call service whether a meeting
 * is running and builds a three-button action dialog if so, or a continue-or-cancel alert if not.
 * Leave, end and continue go to LeaveMeetingClickListener and cancel to DialogCancelListener, each
 * reading the callback field and dismissing the fragment.
 */
package app.sip.pbx;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.DialogUtils;

import app.account.ui.AppContext2;
import app.account.ui.RemoteCallService;
import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class SipLeaveDialog extends ZMDialogFragment {

    /**
     * Set only by show, not kept in arguments; every listener checks it for null before calling
     * it.
     */
    public ClickCallback callback;

    public static void show(Context context, ClickCallback callback) {
        // The context must be a ZMActivity, otherwise the cast throws ClassCastException; the
        // class name serves as the fragment tag.
        FragmentManager fragmentManager = ((ZMActivity) context).getSupportFragmentManager();
        if (fragmentManager != null) {
            SipLeaveDialog sipLeaveDialog = new SipLeaveDialog();
            sipLeaveDialog.callback = callback;
            sipLeaveDialog.show(fragmentManager, SipLeaveDialog.class.getName());
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        AlertDialogBuilder builder;
        ZMAlertDialog messageDialog;
        boolean inMeeting = false;
        RemoteCallService remote = AppContext2.getInstance().remoteService;
        if (remote != null) {
            try {
                // A RemoteException or a missing service leaves inMeeting false, so the
                // continue-or-cancel alert is built.
                inMeeting = remote.isInMeeting();
            } catch (RemoteException e) {
            }
        }
        if (inMeeting) {
            Dialog actionDialog = null;
            // Without an attached activity no dialog is made, and the null falls through to the
            // superclass dialog at the end.
            if (getActivity() != null) {
                actionDialog = DialogUtils.createVerticalActionDialog(getActivity(), getString(R.string.zm_sip_callpeer_inmeeting_title_108086), getString(R.string.zm_sip_meet_inmeeting_dialog_msg_108086), getString(R.string.zm_sip_meet_inmeeting_dialog_leave_108086), new LeaveMeetingClickListener(this), getString(R.string.zm_sip_meet_inmeeting_dialog_end_108086), new LeaveMeetingClickListener(this), getString(R.string.zm_btn_cancel), new DialogCancelListener(this));
            }
            dialog = actionDialog;
        } else {
            Context activity = getActivity();
            String title = activity.getString(R.string.zm_sip_callpeer_inmeeting_title_108086);
            String message = activity.getString(R.string.zm_sip_meet_inmeeting_participant_dialog_msg_108086);
            String continueText = activity.getString(R.string.zm_btn_continue);
            String cancelText = activity.getString(R.string.zm_btn_cancel);
            builder = new AlertDialogBuilder(activity);
            builder.title = title;
            builder.mode = 1;
            builder.setMessage(message);
            // Not cancelable, so the alert closes only through its buttons.
            builder.cancelable = false;
            builder.positiveListener = new LeaveMeetingClickListener(this);
            builder.positiveText = continueText;
            DialogCancelListener dialogCancelListener = new DialogCancelListener(this);
            builder.neutralText = cancelText;
            builder.neutralListener = dialogCancelListener;
            messageDialog = new ZMAlertDialog(builder, builder.themeId);
            builder.alertDialog = messageDialog;
            // The cancelable flag and an optional dismiss listener are copied from the builder
            // onto the new dialog; with no listener set, none is installed.
            messageDialog.setCancelable(builder.cancelable);
            DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
            if (onDismissListener != null) {
                messageDialog.setOnDismissListener(onDismissListener);
            }
            dialog = messageDialog;
        }
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }
    public interface ClickCallback {

        void onConfirm();

        void onCancel();

        void onRetry();
    }
}
