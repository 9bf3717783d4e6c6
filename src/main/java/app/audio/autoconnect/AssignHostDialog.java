package app.audio.autoconnect;

import android.app.Dialog;
import android.os.Bundle;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Asks before making host the participant of the "userId" argument. */
public class AssignHostDialog extends ZMDialogFragment {
    /** 0 when there is no valid target; onResume then dismisses the dialog. */
    public long userId = 0;

    public AssignHostDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        userId = args != null ? args.getLong("userId") : 0;
        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user == null) {
            userId = 0;
            return createEmptyDialog();
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.title = getString(R.string.zm_mi_make_host) + ": " + user.getScreenName() + "?";
        builder.neutralText = getString(R.string.zm_btn_no);
        builder.positiveText = getString(R.string.zm_btn_yes);
        // The user is looked up again at click time, so one who left meanwhile gets no command.
        builder.positiveListener = (dialog, which) -> {
            if (ConfMgr.getInstance().getUserById(userId) != null) {
                ConfMgr.getInstance().assignHost(userId);
            }
        };
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userId == 0) {
            dismiss();
        }
    }
}
