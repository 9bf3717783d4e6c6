/*
 * Tells the user that real-name verification is needed, using a custom view whose message contains
 * links. The message is formatted with ConfMgr's bind-phone URL, plus its sign-up URL when the
 * user is not web signed on. Link taps go to UrlClickListener. OK reports leave reason "1" to
 * ConfMgr, leaves the call if the host is a ConfActivity, and then cancels the dialog. The back
 * key is consumed and outside taps are ignored, so OK is the way out.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.delegate.PTAppDelegation;
import com.zipow.videobox.util.ConfLocalHelper;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMHtmlUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Tells the user that real-name verification is needed; OK leaves the meeting.
 */
public class RealNameDialog extends ZMDialogFragment {


    @Override
    public void dismiss() {
        // Every dismiss() call goes to finishFragment(false) instead of the base dismiss.
        finishFragment(false);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity hostActivity = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);

        View rootedView = View.inflate(new ContextThemeWrapper(getActivity(),
                R.style.ZMDialog_Material), R.layout.zm_real_name_layout, null);

        TextView txtMsgContent = rootedView.findViewById(R.id.txtMsgContent);
        // LinkMovementMethod is needed for the clickable spans in the message to respond to taps.
        txtMsgContent.setMovementMethod(LinkMovementMethod.getInstance());
        final String msgInfoTD;
        // When signed on, the message takes one URL argument; otherwise it takes two, the
        // bind-phone URL followed by the sign-up URL.
        if (PTAppDelegation.getInstance().isWebSignedOn()) {//signon
            msgInfoTD = getString(R.string.zm_msg_real_name_confirm_signin_88890, ConfMgr.getInstance().getBindPhoneUrlForRealNameAuth());
        } else { //signoff
            msgInfoTD = getString(R.string.zm_msg_real_name_confirm_none_signin_88890, ConfMgr.getInstance().getBindPhoneUrlForRealNameAuth(), ConfMgr.getInstance().getSignUpUrlForRealNameAuth());
        }
        txtMsgContent.setText(ZMHtmlUtil.a(msgInfoTD, new UrlClickListener(this)));

        builder.view = rootedView;
        builder.mode = 5;
        builder.viewSpacingSpecified = false;
        // Although the builder is cancelable, the key listener and
        // setCanceledOnTouchOutside(false) below block both back and outside taps.
        builder.cancelable = true;

        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                FragmentActivity activity = getActivity();
                // Outside a ConfActivity, OK neither reports a leave reason nor leaves; it only
                // cancels the dialog.
                if (activity instanceof ConfActivity) {
                    String reason = String.valueOf(1);
                    ConfMgr.getInstance().notifyConfLeaveReason(reason, true);
                    ConfLocalHelper.leaveCall((ConfActivity) activity);
                }

                if (dialog != null) {
                    dialog.cancel();
                }
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_ok);

        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes BACK on both key down and key up, so the back key never
                // reaches the dialog. Other keys return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        dialog.show();
        return dialog;
    }
}
