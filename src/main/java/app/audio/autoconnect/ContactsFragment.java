package app.audio.autoconnect;

import android.app.Dialog;

import com.zipow.videobox.ptapp.mm.GroupAction;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The chat's contacts tab: group operations run behind a waiting dialog and report back (GroupBuddyAction). */
public abstract class ContactsFragment extends ZMDialogFragment {
    public static final int REQUEST_CODE = 100;

    public Dialog waitingDialog;

    public void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    public abstract void handleGroupActionError(int type, GroupAction groupAction);
}
