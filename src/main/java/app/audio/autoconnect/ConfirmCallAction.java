/*
 * Confirms a call to the entry at a position before starting it. For a group call it shows a
 * yes/no dialog whose yes button hands the same fragment and position to GroupCallListener.
 * Otherwise it starts the call directly.
 */
package app.audio.autoconnect;

import android.content.Context;
import android.content.DialogInterface;

import com.brivivel.zoom.R;

import app.action.ActionRunner;
import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class ConfirmCallAction extends ActionRunner.ActionTask {

    public final MeetingFragment2 fragment;
    public final int position;

    public ConfirmCallAction(MeetingFragment2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        if (fragment.isGroupCall) {
            Context context = fragment.getActivity();

            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            builder.title = context.getString(R.string.zm_title_start_group_call);
            builder.dialogStyle = 1;
            builder.setMessage(builder.context.getString(R.string.zm_msg_confirm_group_call));
            // The "no" choice is shown as the neutral button with no listener, so it only closes
            // the dialog; the group call listener sits on the positive slot.
            builder.positiveListener = new GroupCallListener(fragment, position);
            builder.positiveText = builder.context.getString(R.string.zm_btn_yes);
            builder.neutralText = builder.context.getString(R.string.zm_btn_no);
            builder.neutralListener = null;
            // The dialog is built only once per builder, and later calls reuse it. Cancelable and
            // the dismiss listener are applied only at build time, so they must be set before this
            // point.
            if (builder.alertDialog == null) {
                ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
                builder.alertDialog = dialog;
                dialog.setCancelable(builder.cancelable);
                DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
                if (dismissListener != null) {
                    dialog.setOnDismissListener(dismissListener);
                }
            }
            builder.alertDialog.show();

        } else {
            // A call that is not a group call starts at once, without asking.
            fragment.startCall(position);
        }
    }
}
