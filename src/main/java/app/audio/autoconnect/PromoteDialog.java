package app.audio.autoconnect;

import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The dialog that offers to promote an attendee to panelist; it keeps the time of its last conference command. */
public class PromoteDialog extends ZMDialogFragment {
    public static final String TAG = PromoteDialog.class.getName();

    public long lastConfCmdTime;
    public app.audio.autoconnect.conf.promote.PromoteListener promoteListener;

    /** The promote dialog shown in the manager, or null. */
    public static PromoteDialog findDialog(FragmentManager fragmentManager) {
        return fragmentManager == null ? null : (PromoteDialog) fragmentManager.findFragmentByTag(TAG);
    }
}
