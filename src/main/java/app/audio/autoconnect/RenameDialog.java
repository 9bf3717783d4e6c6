/*
 * Builds a one-line text dialog whose OK button sends the trimmed name to the conference manager.
 * It renames a webinar attendee by jid when "type" is 2, and otherwise renames a meeting user by
 * numeric id. Without arguments it returns an empty dialog instead.
 */
package app.audio.autoconnect;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.ConfMgr;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Renames a participant: "type" 1 a meeting user by "userId", 2 a webinar attendee by "userJid".
 * An optional "name" argument fills the field.
 */
public class RenameDialog extends ZMDialogFragment {
    public RenameDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // With no arguments there is no rename target, so no input field or OK button is built.
        if (args == null) {
            return createEmptyDialog();
        }
        final EditText input = new EditText(getActivity());
        input.setSingleLine(true);
        // A missing or null "name" leaves the field empty, which is the case when NameEditHelper
        // passes a null name.
        input.setText(args.getString("name", ""));
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.title = getString(R.string.zm_btn_rename);
        builder.customView = input;
        builder.mode = 5;
        builder.negativeText = getString(R.string.zm_btn_cancel);
        builder.positiveText = getString(R.string.zm_btn_ok);
        // The listener keeps the final args and input and reads the text only when OK is tapped.
        builder.positiveListener = (dialog, which) -> {
            String name = input.getText().toString().trim();
            // When StringUtil.m returns true for the trimmed text, the tap does nothing and no
            // rename is sent.
            if (StringUtil.m(name)) {
                return;
            }
            // Any type other than 2 takes the user branch, including a missing type, which getInt
            // reads as 0. A missing "userId" reads as 0.
            if (args.getInt("type") == 2) {
                ConfMgr.getInstance().changeAttendeeName(args.getString("userJid"), name);
            } else {
                ConfMgr.getInstance().changeUserName(args.getLong("userId"), name);
            }
        };
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        return dialog;
    }
}
