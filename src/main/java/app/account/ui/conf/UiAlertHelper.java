/*
 * Shows a meeting alert with a message from a string resource and an OK button, skipped when the
 * fragment manager can no longer take changes.
 */
package app.account.ui.conf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Shows a meeting alert of one message and an OK button over the activity. */
public final class UiAlertHelper {
    private UiAlertHelper() {
    }

    public static void showAlert(Activity activity, FragmentManager fragmentManager, int messageId, boolean cancelable) {
        // After the fragment manager has saved its state, for example while the activity goes to
        // the background, no alert is shown.
        if (activity == null || fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setMessage(activity.getString(messageId));
        builder.cancelable = cancelable;
        builder.positiveText = builder.context.getString(R.string.zm_btn_ok);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        // The builder's flag is applied to the dialog itself, so back and outside taps follow the
        // caller's choice.
        dialog.setCancelable(builder.cancelable);
        // Only a dismiss listener the builder already holds is attached; nothing here sets one.
        DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }
}
