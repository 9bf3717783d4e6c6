/*
 * Builds the alert shown when only one meeting may run at a time, and lets the user end the other
 * meeting or leave this one. Every exit first reports a leave reason to the shared ConfMgr
 * singleton and then acts. The positive button ends the other meeting. The Cancel button, and a
 * cancel by back-press, both leave the current call through ConfLocalHelper. Each path casts
 * getActivity() to ConfActivity, so the host must be one, and each path does nothing once
 * getActivity() returns null.
 */
package app.confdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.util.ConfLocalHelper;

import app.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Asks whether to end the other meeting when only one meeting may run at a time.
 *
 */
public class EndOtherMeetingDialog extends ZMDialogFragment {
    public static final int DEFAULT_CODE = 0;

    public EndOtherMeetingDialog() {
        // Makes the dialog cancellable, so a back-press lands in onCancel below rather than in a
        // button listener.
        setCancelable(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling repeats the Cancel button's work: the same leave reason is reported and then
        // the call is left, so both ways out end in the same state.
        ConfActivity activity = (ConfActivity) getActivity();
        if (activity != null) {
            ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(17), true);
            ConfLocalHelper.leaveCall(activity);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity context = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = builder.context.getString(R.string.zm_alert_meeting_alert);
        builder.titleMaxLines = 1;
        builder.setMessage(builder.context.getString(R.string.zm_msg_conffail_single_meeting_restricted_confirm));
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConfActivity activity = (ConfActivity) getActivity();
                if (activity != null) {
                    // The positive path reports a different leave reason from the cancel paths. It
                    // then asks ConfLocalHelper to end the other meeting and does not leave the
                    // current call here.
                    ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(1), true);
                    ConfLocalHelper.endOtherMeeting();
                }
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_end_other_meeting);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConfActivity activity = (ConfActivity) getActivity();
                if (activity != null) {
                    ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(17), true);
                    ConfLocalHelper.leaveCall(activity);
                }
            }
        };
        builder.negativeText = builder.context.getString(R.string.zm_btn_cancel);
        builder.negativeListener = cancelListener;
        // The dialog is put together by hand from the builder's fields. The builder keeps a
        // reference back to the dialog it produced, and a dismiss listener is attached only when
        // the builder holds one.
        final ZMAlertDialog alertDialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = alertDialog;
        alertDialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        return alertDialog;
    }
}
