/*
 * Shows a chat contact's screen name as the title and jid as the message in an alert with a single
 * OK button; a null activity or buddy shows nothing.
 */
package app;

import com.zipow.videobox.ptapp.mm.ZoomBuddy;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Shows a chat contact's profile: the name and the address the contact is reached at. */
public class BuddyProfile {
    public static void show(ZMActivity activity, ZoomBuddy buddy, Object extras) {
        if (activity == null || buddy == null) {
            return;
        }
        // The dialog is built straight from builder fields (title, message, button text, theme)
        // rather than through a create call.
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.title = buddy.getScreenName();
        builder.setMessage(buddy.getJid());
        // The only button is the negative one labelled OK; no click listener is set, so tapping it
        // just closes the alert.
        builder.negativeText = activity.getString(com.brivivel.zoom.R.string.zm_btn_ok);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.show();
    }
}
