/*
 * Shows a cancelable dialog with the buttons "unmute now" and "stay muted". The positive button
 * calls onHostAskUnmute on the hosting ConfActivity; the negative button does nothing. showDialog
 * adds a new instance under the class-name tag, and dismissExisting looks up that same tag, so the
 * two work together.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivity;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * The dialog when a host asks you to unmute.
 */
public class HostAskUnmuteDialog extends ZMDialogFragment {

    
    public HostAskUnmuteDialog() {
        // Unlike most dialogs in this package, this one is cancelable, so the back key closes it
        // just as "stay muted" does.
        setCancelable(true);
    }

    public static void dismissExisting(FragmentManager fragmentManager) {
        // The cast throws if a fragment of another type is registered under this tag. When no
        // fragment is found, nothing happens.
        ZMDialogFragment removeDurationDialog = (HostAskUnmuteDialog)fragmentManager.findFragmentByTag(HostAskUnmuteDialog.class.getName());
        if (removeDurationDialog != null) {
            removeDurationDialog.dismiss();
        }
    }

    /**
     * It does not look for an existing instance, so callers that want only one at a time can call
     * dismissExisting first.
     */
    public static void showDialog(ZMActivity parentActivity) {
        HostAskUnmuteDialog dlg = new HostAskUnmuteDialog();
        dlg.show(parentActivity.getSupportFragmentManager(), HostAskUnmuteDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final FragmentActivity activity = getActivity();

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);

        builder.title = builder.context.getString(R.string.zm_title_host_allow_talk_15294);

        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity is read when the button is clicked, not when the dialog is built.
                // The cast throws if the host is not a ConfActivity, and a detached fragment
                // yields null, which is skipped.
                ConfActivity confActivity = (ConfActivity)getActivity();
                if(confActivity != null) {
                    confActivity.onHostAskUnmute();
                }
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_unmute_now_15294);

        builder.negativeText = builder.context.getString(R.string.zm_btn_stay_muted_15294);
        builder.negativeListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                };

        // The builder's theme, cancelable flag and optional dismiss listener are applied in the
        // same order as in the other dialogs.
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        // This adds nothing to the base onStart.
        super.onStart();
    }
}
