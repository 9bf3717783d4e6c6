package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The phone address book screen of the chat: its buttons close it. */
public class AddrBookFragment extends ZMDialogFragment {
}
