/*
 * Builds and shows an alert with a message and an OK button, and returns it so the caller can
 * dismiss it later.
 */
package app.account.ui.view.alert;

import android.app.Activity;
import android.content.DialogInterface;

import com.brivivel.zoom.R;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Shows an error message in an alert with one OK button. */
public final class ErrorMessageDialog {
    private ErrorMessageDialog() {
    }

    public static ZMAlertDialog showMessage(Activity activity, String message) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setMessage(message);
        // This alert is always cancelable, so the user can also close it with back or an outside
        // tap.
        builder.cancelable = true;
        builder.positiveText = builder.context.getString(R.string.zm_btn_ok);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        // Only a dismiss listener the builder already holds is attached; none is set here.
        DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
        // The dialog is returned already showing.
        return dialog;
    }
}
