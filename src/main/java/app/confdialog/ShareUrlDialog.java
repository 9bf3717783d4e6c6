/*
 * Collects a web address from an inflated text field and asks the ZMConfComponentMgr singleton to
 * share it as a web view. Cancel and a back-press both call stopShare, so closing without a URL
 * ends the pending share. A blank entry shows an invalid-URL alert and starts nothing.
 */
package app.confdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.account.ui.conf.UiAlertHelper;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.component.ZMConfComponentMgr;

import app.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class ShareUrlDialog extends ZMDialogFragment {
    public static final int DEFAULT_CODE = 0;

    public ShareUrlDialog() {
        setCancelable(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ZMConfComponentMgr.getInstance().stopShare();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity context = getActivity();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the builder decides where the view goes. The EditText is
        // kept final so the click listener can read it.
        View view = inflater.inflate(R.layout.zm_inputurl, null, false);
        final EditText et = (EditText) view.findViewById(R.id.inputurl);

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = builder.context.getString(R.string.zm_btn_share_url);
        builder.view = view;
        builder.titleMaxLines = 5;
        builder.viewSpacingSpecified = false;
        builder.positiveListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = et.getText().toString();
                ConfActivityNormal activity = (ConfActivityNormal) getActivity();

                // Only whitespace counts as empty. A field of spaces shows the alert, and the
                // share manager is not called at all, so no share starts or stops.
                if ("".equals(text.trim())) {
                    if (activity != null) {
                        UiAlertHelper.showAlert(activity, activity.getSupportFragmentManager(), R.string.zm_alert_invlid_url, true);
                    }
                    return;
                }

                // Default to http when no scheme was typed
                if (!text.startsWith("http://") && !text.startsWith("https://")) {
                    text = "http://" + text;
                }
                ZMConfComponentMgr.getInstance().startShareWebview(text);
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_share);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Mirrors onCancel, so both ways of closing without a URL stop the share.
                ZMConfComponentMgr.getInstance().stopShare();
            }
        };
        builder.negativeText = builder.context.getString(R.string.zm_btn_cancel);
        builder.negativeListener = cancelListener;
        ZMAlertDialog alertDialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = alertDialog;
        alertDialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        // Ignoring outside touches leaves Share, Cancel and back as the only exits.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
