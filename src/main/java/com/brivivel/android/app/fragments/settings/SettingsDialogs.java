/*
 * Builds a confirmation dialog for disabling messaging and shows it at once. Nothing is returned,
 * so callers can't dismiss it themselves.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.DialogInterface;

import app.settings.listeners.CancelDialogCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;

public class SettingsDialogs {

    public static void showDisableMessagingDialog(Context context, MaterialDialog.SingleButtonCallback submitListener, DialogInterface.OnCancelListener cancelListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.disable_messaging_dialog_title);
        builder.content(R.string.disable_messaging_dialog_content);
        builder.positiveText(R.string.disable);
        builder.positiveColorRes(R.color.salmon);
        MaterialDialog.Builder dialogBuilder = builder.negativeText(android.R.string.cancel);
        dialogBuilder.onPositive(submitListener);
        // The same cancelListener is wrapped in CancelDialogCallback for the negative button and
        // is also given to the dialog's own cancel event, such as a back press.
        dialogBuilder.onNegative(new CancelDialogCallback(cancelListener));
        dialogBuilder.cancelListener(cancelListener);
        dialogBuilder.show();
    }
}
