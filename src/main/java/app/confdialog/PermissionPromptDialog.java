/*
 * Explains that the meeting needs permissions, then calls ConfActivity.doRequestPermission. This
 * happens whether the user taps the button or cancels with back, so every exit ends in the same
 * permission request.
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

public class PermissionPromptDialog extends ZMDialogFragment {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ConfActivity activity = (ConfActivity) getActivity();
        if (activity != null) {
            // Matches the button's action, so cancelling still requests the permissions.
            activity.doRequestPermission();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity context = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        // A back-press cancels the dialog and reaches onCancel, which makes the same request as
        // the button.
        builder.cancelable = true;
        builder.title = builder.context.getString(R.string.zm_title_permission_prompt);
        builder.titleMaxLines = 1;
        builder.setMessage(builder.context.getString(R.string.zm_msg_meeting_permission));
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConfActivity activity = (ConfActivity) getActivity();
                if (activity != null) {
                    activity.doRequestPermission();
                }
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_got_it);
        final ZMAlertDialog alertDialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = alertDialog;
        alertDialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        // Touches outside the dialog are ignored, so the only ways out are the button and the back
        // key, and each one requests the permissions.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
