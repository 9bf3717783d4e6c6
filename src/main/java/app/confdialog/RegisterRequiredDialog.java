/*
 * Tells the user that joining needs registration. It asks the shared ConfMgr conference context
 * whether this is a webinar and picks the title wording to match. Every exit leaves the current
 * call: Cancel, a back-press, and Register. Register then also opens the registration URL from
 * that context's meeting item. The URL is read after the leave call has been made.
 */
package app.confdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.util.ConfLocalHelper;

import app.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Dialog showed when registration is required for the webinar or meeting
 *
 */
public class RegisterRequiredDialog extends ZMDialogFragment {
    public static final int DEFAULT_CODE = 0;

    public RegisterRequiredDialog() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ConfActivity activity = (ConfActivity) getActivity();
        ConfLocalHelper.leaveCall(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        // Without a conference context the dialog falls back to the meeting wording.
        boolean isWebinar = false;
        if (confContext != null) {
            isWebinar = confContext.isWebinar();
        }
        int resId = 0;
        if (isWebinar) {
            resId = R.string.zm_msg_webinar_need_register;
        } else {
            resId = R.string.zm_msg_meeting_need_register;
        }

        FragmentActivity context = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        // Both branches above assign a resource ID, and Android resource IDs are positive, so the
        // title is set. The null branch would apply only if resId stayed 0.
        if (resId > 0) {
            builder.title = builder.context.getString(resId);
        } else {
            builder.title = null;
        }
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The call is left before any null check. The handler then stops if the fragment
                // is already detached, so the registration page opens only when an activity is
                // still attached.
                ConfLocalHelper.leaveCall((ConfActivity) getActivity());
                ConfActivityNormal activity = (ConfActivityNormal) getActivity();
                if (activity == null) {
                    return;
                }

                CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
                // Any null in the context, meeting item or URL chain ends the handler quietly,
                // after the call has already been left.
                if (confContext != null) {
                    MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
                    if (meetingItem != null) {
                        String regUrl = meetingItem.getWebinarRegUrl();
                        if (!StringUtil.m(regUrl)) {
                            // The URL opens only when StringUtil.m returns false for it.
                            UIUtil.openURL(activity, regUrl);
                        }
                    }
                }
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_register);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConfLocalHelper.leaveCall((ConfActivity) getActivity());
            }
        };
        builder.negativeText = builder.context.getString(R.string.zm_btn_cancel);
        builder.negativeListener = cancelListener;
        final ZMAlertDialog alertDialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = alertDialog;
        alertDialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        // Outside touches do nothing. The user must pick a button or press back, and all three
        // ways out leave the call.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
