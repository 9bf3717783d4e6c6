/*
 * Builds a yes/no alert naming the user whose id arrives in the "userId" argument. If the
 * arguments are missing or ConfMgr cannot find the user, it returns createEmptyDialog with userId
 * at 0, and onResume treats that as the signal to dismiss. Yes re-reads the argument and checks
 * the user again at click time before sending handleUserCmd(44, userId); No does nothing.
 */
package app.audio.autoconnect;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * A confirmation dialog for making the given user a co-host.
 */
public class ChangeCohostDialog extends ZMDialogFragment {
    /**
     * Zero means no valid target; any other value means onCreateDialog found the user.
     */
    public long userId = 0;

    public ChangeCohostDialog() {
        super();
        this.setCancelable(true);
    }

    public static final int DEFAULT_MODE = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        if (args == null) {
            return createEmptyDialog();
        }
        this.userId = args.getLong("userId");
        CmmUser user = ConfMgr.getInstance().getUserById(this.userId);
        if (user == null) {
            this.userId = 0; //goes to onResume and dismisses
            return createEmptyDialog();
        }

        String message = this.getString(R.string.zm_alert_change_cohost_confirm, user.getScreenName());

        FragmentActivity activity = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title = message;
        builder.cancelable = true;
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        builder.neutralText = builder.context.getString(R.string.zm_btn_no);
        builder.neutralListener = noListener;
        // Reads the id from the arguments rather than the field, and skips the command if ConfMgr
        // can no longer find that user when Yes is pressed.
        builder.positiveListener = (DialogInterface.OnClickListener) (dialog, which) -> {
            Bundle args1 = this.getArguments();
            if (args1 != null) {
                long userId = args1.getLong("userId");
                if (ConfMgr.getInstance().getUserById(userId) != null) {
                    ConfMgr.getInstance().handleUserCmd(44, userId);
                }
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_yes);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.userId == 0) {
            this.dismiss();
        }
    }
}
