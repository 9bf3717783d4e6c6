/*
 * Asks whether to switch to another call and, on Yes, leaves the current call and rejoins the
 * meeting described in the fragment arguments. Yes is wired as the negative button and No as the
 * neutral one with an empty handler. The join itself is handed to RejoinRunnable, posted 100 ms
 * later on the activity's decor view, which waits until no call is active before joining.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.widget.AlertDialogBuilder;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class RejoinCallDialog extends ZMDialogFragment {

    public static final int NONE = 0;

    public RejoinCallDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title = builder.context.getString(R.string.zm_alert_switch_call_direct_share_97592);
        builder.cancelable = true;
        builder.neutralText = builder.context.getString(R.string.zm_btn_no);
        builder.neutralListener = (dialog, which) -> {};
        builder.negativeListener = (dialog, whichButton) -> {
                    Bundle arg = getArguments();
                    // Without arguments the Yes button does nothing.
                    if (arg == null) {
                        return;
                    }
                    long meetingNumber = arg.getLong("meetingNumber", 0);
                    String meetingId = arg.getString("meetingId");
                    String passWord = arg.getString("passWord");
                    String personalLink = arg.getString("personalLink");
                    // A missing meetingNumber reads as the default 0, in which case only the
                    // StringUtil.m check on meetingId decides whether a join is attempted.
                    if (meetingNumber != 0 || !StringUtil.m(meetingId)) {
                        // The current call is left before the join is scheduled, and
                        // RejoinRunnable still waits until hasActiveCall turns false.
                        PTApp.getInstance().forceSyncLeaveCurrentCall();
                        PTApp.getInstance().dispatchIdleMessage();
                        ZMActivity zmActivity = (ZMActivity) getActivity();
                        // If the fragment has already lost its activity, nothing is posted, so the
                        // call has been left with no rejoin.
                        if (zmActivity != null) {
                            zmActivity.getWindow().getDecorView().postDelayed(
                                    new RejoinRunnable(RejoinCallDialog.this, zmActivity, meetingNumber, meetingId, passWord, personalLink),
                                    100);
                        }
                    }
                };
        builder.negativeText = builder.context.getString(R.string.zm_btn_yes);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        if (builder.dismissListener != null) {
            dialog.setOnDismissListener(builder.dismissListener);
        }
        return dialog;
    }
}
