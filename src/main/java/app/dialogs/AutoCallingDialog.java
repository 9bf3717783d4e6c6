/*
 * Shows a non-cancelable dialog with the phone number from the "args_phone_number" argument and a
 * Cancel button. onCreateDialog returns createEmptyDialog() in three cases: there is no host
 * activity, there are no arguments, or StringUtil.m accepts the number. Pressing Cancel hangs up
 * through the conference status object, if there is one. It then sets the auto-called-or-canceled
 * flag on ConfMgr's data helper. Each call to dismiss() also clears the data helper's flag for
 * handling call-out status changes in the meeting.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Shows the phone number being called automatically, with a button to cancel the call.
 */
public class AutoCallingDialog extends ZMDialogFragment {


    public AutoCallingDialog() {
        super();
        // The fragment is not cancelable, so the back key and outside taps do not close it at the
        // fragment level.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is reset after the base dismiss, so every path that goes through this override
        // clears it.
        ConfMgr.getInstance().getConfDataHelper().setmIsNeedHandleCallOutStatusChangedInMeeting(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws a ClassCastException if the host is not a ZMActivity; the null check
        // only covers a detached fragment.
        ZMActivity zmActivity = (ZMActivity) getActivity();
        if (zmActivity == null) {
            return createEmptyDialog();
        }

        Bundle bundle = getArguments();

        if (bundle == null) {
            return createEmptyDialog();
        }
        String phoneNum = bundle.getString("args_phone_number");
        if (StringUtil.m(phoneNum)) {
            return createEmptyDialog();
        }
        // The view is inflated through a ZMDialog_Material theme wrapper so its widgets take that
        // style. The parent is null because the builder receives the view instead.
        View rootedView = View.inflate(new ContextThemeWrapper(getActivity(),
                R.style.ZMDialog_Material), R.layout.zm_dialog_auto_calling, null);

        TextView txtPhoneNumber = rootedView.findViewById(R.id.txtPhoneNumber);
        txtPhoneNumber.setText(phoneNum);

        FragmentActivity activity = getActivity();

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);

        builder.view = rootedView;
        // RealNameDialog and RootedWarningDialog use the same mode value 5 when they pass a custom
        // view.
        builder.mode = 5;
        builder.viewSpacingSpecified = false;

        builder.negativeText = builder.context.getString(R.string.zm_btn_cancel);
        builder.negativeListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
                // With no status object the hang-up is skipped, but the auto-called-or-canceled
                // flag below is still set.
                if (confStatus != null) {
                    confStatus.hangUp();
                }
                ConfMgr.getInstance().getConfDataHelper().setmIsAutoCalledOrCanceledCall(true);
            }
        };

        // The dialog is built from the builder and then stored back on it. The builder's
        // cancelable flag is applied, and its dismiss listener is copied only if it has one; the
        // other dialogs in this package repeat this sequence.
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }

        return dialog;
    }


}
