/*
 * Reads the attendee from the fragment's arguments and puts the attendee's name in the title. The
 * positive button has the conference manager expel that attendee by jid, and the dialog can be
 * cancelled.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.ConfMgr;

import app.chat.ui.AttendeeItem2;
import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Asks before a webinar attendee (the "attendee_item" argument) is expelled. */
public class ExpelConfirmDialog extends ZMDialogFragment {
    public AttendeeItem2 attendee;

    public ExpelConfirmDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments and a missing "attendee_item" entry both leave attendee null.
        attendee = args != null ? (AttendeeItem2) args.getSerializable("attendee_item") : null;
        if (attendee == null) {
            // With no attendee there is no name for the title and no jid to expel, so an empty
            // dialog is returned instead.
            return createEmptyDialog();
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.title = getString(R.string.zm_mi_expel) + " " + attendee.name + "?";
        builder.negativeText = getString(R.string.zm_btn_cancel);
        builder.positiveText = getString(R.string.zm_mi_expel);
        // The lambda reads the attendee field when the button is clicked, not when the dialog is
        // built.
        builder.positiveListener = (dialog, which) -> ConfMgr.getInstance().expelAttendee(attendee.jid);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        return dialog;
    }
}
