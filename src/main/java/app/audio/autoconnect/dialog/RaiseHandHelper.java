/*
 * Builds a confirmation with the raise-hand title and OK and Cancel buttons, and shows it right
 * away. Only OK sends the command for the given user id through the conference manager; Cancel
 * just closes the dialog.
 */
package app.audio.autoconnect.dialog;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.ConfMgr;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Asks the own user before raising their hand (user command 36). */
public class RaiseHandHelper {
    public static void show(ZMActivity activity, final long userId) {
        // A null activity leaves nothing to build the dialog on, so the call does nothing.
        if (activity == null) {
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title = activity.getString(R.string.zm_btn_raise_hand);
        builder.negativeText = activity.getString(R.string.zm_btn_cancel);
        builder.positiveText = activity.getString(R.string.zm_btn_ok);
        // The final userId is captured, and the command is sent at the moment OK is tapped, not
        // when the dialog opens.
        builder.positiveListener = (dialog, which) -> ConfMgr.getInstance().handleUserCmd(36, userId);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.show();
    }
}
