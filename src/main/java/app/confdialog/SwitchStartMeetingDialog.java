/*
 * Confirms leaving the current call to start a meeting given in the fragment arguments. On Yes it
 * forces PTApp to leave the call, lets PTApp process its idle messages, and posts a
 * StartMeetingTask 100 ms later. That task keeps waiting until no call is active before it starts
 * the meeting. No and a back-press only close the dialog.
 */
package app.confdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;

import app.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class SwitchStartMeetingDialog extends ZMDialogFragment {
    public static final int DEFAULT_CODE = 0;

    public SwitchStartMeetingDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity context = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = builder.context.getString(R.string.zm_alert_switch_start_meeting);
        builder.cancelable = true;
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing to do; the dialog just closes.
            }
        };
        builder.negativeText = builder.context.getString(R.string.zm_btn_no);
        builder.negativeListener = noListener;
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The arguments are read at click time, not when the dialog is created. Missing
                // arguments make Yes do nothing.
                Bundle bundle = getArguments();
                if (bundle == null) {
                    return;
                }

                long meetingNumber = bundle.getLong("meetingNumber", 0);
                String meetingId = bundle.getString("meetingId");

                // Returns only when the number is 0, which is also the default when the key is
                // absent, and StringUtil.m holds for the ID. Otherwise both values are passed on
                // to the task.
                if (meetingNumber == 0 && StringUtil.m(meetingId)) {
                    return;
                }

                // The call is left before the activity check, so a detached fragment still leaves
                // the call but starts no meeting.
                PTApp.getInstance().forceSyncLeaveCurrentCall();
                PTApp.getInstance().dispatchIdleMessage();

                ZMActivity activity = (ZMActivity) getActivity();
                if (activity == null) {
                    return;
                }

                StartMeetingTask task = new StartMeetingTask(SwitchStartMeetingDialog.this, activity, meetingNumber, meetingId);
                // The first attempt runs after 100 ms. StartMeetingTask then reposts itself at the
                // same interval for as long as PTApp still has an active call.
                activity.getWindow().getDecorView().postDelayed(task, 100);
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_yes);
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
