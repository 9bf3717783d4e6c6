package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.DialogInterface;

import app.settings.listeners.CancelDialogCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;

public class SettingsDialogs {

    /**
     * Shows a confirm dialog. Both the negative button and cancelling by back or outside touch
     * reach cancelListener, so callers see a single cancel path.
     */
    public static void showDisableMessagingDialog(Context context, MaterialDialog.SingleButtonCallback submitListener, DialogInterface.OnCancelListener cancelListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.r(R.string.disable_messaging_dialog_title);
        builder.a(R.string.disable_messaging_dialog_content);
        builder.o(R.string.disable);
        builder.n(R.color.salmon);
        MaterialDialog.Builder dialogBuilder = builder.i(android.R.string.cancel);
        dialogBuilder.z = submitListener;
        dialogBuilder.A = new CancelDialogCallback(cancelListener);
        dialogBuilder.P = cancelListener;
        dialogBuilder.q();
    }
}
