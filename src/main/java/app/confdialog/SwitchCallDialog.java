/*
 * Confirms switching from the current call to another one, whose screen name and URL action arrive
 * in the fragment arguments. Yes passes both strings to ConfActivity.switchCall. No and a
 * back-press only close the dialog and leave the current call alone. The isStart argument only
 * chooses which title is shown.
 */
package app.confdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivity;

import app.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Dialog to confirm switching to new call
 *
 */
public class SwitchCallDialog extends ZMDialogFragment {

    public SwitchCallDialog() {
        setCancelable(true);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle == null) {
            // Without arguments there is nothing to switch to, so the base class's placeholder
            // dialog is returned.
            return createEmptyDialog();
        }

        // Both strings are kept final for the Yes listener. Either may be null if the caller left
        // it out, and both are passed on as they are.
        final String screenName = bundle.getString("screenName");
        final String urlAction = bundle.getString("urlAction");
        // A missing isStart defaults to false, which selects the plain switch-call title.
        boolean isStart = bundle.getBoolean("isStart", false);

        FragmentActivity context = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(context);

        int resId = 0;
        if (isStart) {
            resId = R.string.zm_alert_switch_call_start;
        } else {
            resId = R.string.zm_alert_switch_call;
        }
        // Both branches set a positive resource ID, so the title is set. The null branch is
        // reached only if resId stays 0.
        if (resId > 0) {
            builder.title = builder.context.getString(resId);
        } else {
            builder.title = null;
        }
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
                // Does nothing if the fragment has been detached by the time Yes is tapped.
                ConfActivity activity = (ConfActivity) getActivity();
                if (activity != null) {
                    activity.switchCall(urlAction, screenName);
                }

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
