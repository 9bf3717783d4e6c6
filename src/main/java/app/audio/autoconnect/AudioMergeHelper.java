/*
 * Shows a confirmation alert for merging one participant's connection, titled with the merge kind
 * and their screen name; OK hands the kind and user id to ConfMgr.mergeUser, and Cancel does
 * nothing.
 */
package app.audio.autoconnect;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** Asks before a participant's video (kind 1) or audio (kind 2) is merged with their other connection. */
public class AudioMergeHelper {
    public static void show(ZMActivity activity, final int kind, final long userId) {
        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        // Nothing is shown without an activity, or when the id matches no current participant.
        if (activity == null || user == null) {
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // Any kind other than 1 gets the audio title.
        builder.title = activity.getString(kind == 1 ? R.string.zm_mi_merge_video_116180 : R.string.zm_mi_merge_audio_116180)
                + ": " + user.getScreenName();
        builder.negativeText = activity.getString(R.string.zm_btn_cancel);
        builder.positiveText = activity.getString(R.string.zm_btn_ok);
        // The merge runs with the kind and id captured here, at the moment OK is tapped.
        builder.positiveListener = (dialog, which) -> ConfMgr.getInstance().mergeUser(kind, userId);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.show();
    }
}
