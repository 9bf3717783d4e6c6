/*
 * Shows an incoming call invitation, read from the fragment arguments under the key "invitation",
 * and sends the answer on to IntegrationActivity. onCreateDialog stores the deserialized
 * InvitationItem in the public invitation field. onCancel and the accept listener read that field
 * later, so the dialog must be created before either of them can act. Accepting starts
 * IntegrationActivity with one action and then leaves the current call. Declining cancels the
 * dialog, which leads to onCancel; that starts IntegrationActivity with a different action and
 * does not leave the call. Both paths need a ConfActivity host and do nothing once the fragment is
 * detached.
 */
package app.confdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.IntegrationActivity;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.util.ConfLocalHelper;

import app.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Shows an incoming call invitation that can be accepted or declined.
 *
 */
public class InvitationDialog extends ZMDialogFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set from the arguments in onCreateDialog. It is null before that, and also when the
     * arguments hold no invitation; in that case onCancel does nothing.
     */
    public PTAppProtos.InvitationItem invitation;

    public InvitationDialog() {
        setCancelable(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        PTAppProtos.InvitationItem invitation = this.invitation;
        if (invitation != null) {
            ConfActivity activity = (ConfActivity) getActivity();
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
                // application context rather than from an activity.
                Intent intent = new Intent(applicationContext, IntegrationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(IntegrationActivity.n0);
                intent.putExtra("invitation", invitation);
                ActivityStartHelper.startActivityForeground(applicationContext, intent);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments there is no invitation to show, so the base class's placeholder dialog
        // is returned and invitation stays null.
        if (bundle == null) {
            return createEmptyDialog();
        }

        invitation = (PTAppProtos.InvitationItem) bundle.getSerializable("invitation");
        String msg;
        // A bundle without an invitation yields a bare dialog with no title, message or buttons.
        if (invitation == null) {
            FragmentActivity context = getActivity();
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            ZMAlertDialog alertDialog = new ZMAlertDialog(builder, builder.themeId);
            builder.alertDialog = alertDialog;
            alertDialog.setCancelable(builder.cancelable);
            DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
            if (dismissListener != null) {
                alertDialog.setOnDismissListener(dismissListener);
            }
            return alertDialog;
        } else {
            // The group message needs both the group ID and the group name. If either is empty,
            // the one-to-one message is used. Otherwise the group name and member count fill the
            // format arguments of the group message.
            if (TextUtils.isEmpty(invitation.getGroupID())
                    || TextUtils.isEmpty(invitation.getGroupName())) {
                msg = getResources().getString(R.string.zm_msg_calling_new_11_54639);
            } else {
                msg = getResources().getString(R.string.zm_msg_calling_new_group_54639,
                        invitation.getGroupName(), invitation.getGroupmembercount());
            }
        }

        FragmentActivity context = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = invitation.getFromUserScreenName();
        builder.setMessage(msg);
        DialogInterface.OnClickListener declineListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Decline goes through cancel(), so it shares onCancel's handling with a
                // back-press.
                dialog.cancel();
            }
        };
        builder.negativeText = builder.context.getString(R.string.zm_btn_decline);
        builder.negativeListener = declineListener;
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the field at click time, so it sees the value stored when the dialog was
                // created.
                PTAppProtos.InvitationItem invitationLocal = invitation;
                ConfActivity activity = (ConfActivity) getActivity();
                if (activity != null) {
                    Context ctx = activity.getApplicationContext();
                    Intent intent = new Intent(ctx, IntegrationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(IntegrationActivity.m0);
                    intent.putExtra("invitation", invitationLocal);
                    ActivityStartHelper.startActivityForeground(ctx, intent);
                    // The current call is left only after the accept intent has been started.
                    ConfLocalHelper.leaveCall(activity);
                }
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_accept);
        ZMAlertDialog alertDialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = alertDialog;
        alertDialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        return alertDialog;
    }
}
