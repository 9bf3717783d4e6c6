package app.audio.autoconnect;

import android.app.Dialog;
import android.view.View;

import com.zipow.videobox.ptapp.mm.GroupAction;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The chat's contacts tab: group operations run behind a waiting dialog and report back (GroupBuddyAction). */
public abstract class ContactsFragment extends ZMDialogFragment {
    public static final int REQUEST_CODE = 100;

    public Dialog waitingDialog;
    /** The view that takes the focus back when another screen opens over the tab. */
    public View focusView;

    public void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    public abstract void handleGroupActionError(int type, GroupAction groupAction);

    /** Opens the screen that creates a group chat. */
    public void createNewGroup() {
        if (getFragmentManager() != null) {
            new CreateGroupChatFragment().show(getFragmentManager(), CreateGroupChatFragment.class.getName());
        }
    }

    /** Lets the user join one of the public groups. */
    public abstract void joinPublicGroup();
}
