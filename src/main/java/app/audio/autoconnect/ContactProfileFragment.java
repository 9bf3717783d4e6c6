package app.audio.autoconnect;

import android.os.Bundle;

import com.zipow.videobox.view.IMAddrBookItem;

import app.account.ui.ChatOpener;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * A chat contact's profile (the "contact" argument), whose buttons start a video or audio call
 * with the contact or open the chat.
 */
public class ContactProfileFragment extends ZMDialogFragment {
    public IMAddrBookItem contact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            contact = (IMAddrBookItem) args.getSerializable("contact");
        }
    }

    public void openChat() {
        if (getActivity() instanceof ZMActivity) {
            ChatOpener.openChat((ZMActivity) getActivity(), contact, false, 0);
        }
    }

    /** Opens the chat; with sync, a contact not yet known to the messenger is asked for first. */
    public void openChatAndSync(boolean sync) {
        if (sync && contact != null) {
            com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance.getInsatance().onAddBuddyByJid(contact.z());
        }
        openChat();
    }

    /** Calls the contact: 0 audio, 1 video. */
    public void startCall(int callType) {
        new InviteContactAction(this, callType).execute();
    }

    /** The screen a profile button belongs to. */
    public interface Owner {
    }

    /** The profile's buttons. */
    public enum ButtonType { VIDEO, AUDIO, CHAT }

    /** A profile button: what it is and the handler of its screen. */
    public static class ContactProfileState {
        public ButtonType buttonType;
        public Object callback;

        public ContactProfileState(ButtonType buttonType, Object callback) {
            this.buttonType = buttonType;
            this.callback = callback;
        }
    }

    /** Runs a profile button's action on its screen. */
    public static class ActionHandler {
        public final ContactProfileFragment fragment;

        public ActionHandler(ContactProfileFragment fragment) {
            this.fragment = fragment;
        }
    }
}
