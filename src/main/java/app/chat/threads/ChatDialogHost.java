package app.chat.threads;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A chat screen showing a dialog whose button only closes it. */
public class ChatDialogHost extends ZMDialogFragment {
}
