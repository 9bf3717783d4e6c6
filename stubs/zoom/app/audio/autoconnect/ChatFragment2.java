/** Stand-in for the Zoom SDK class app.audio.autoconnect.ChatFragment2 (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import app.chat.ui.AttendeeItem2;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The webinar chat screen: it keeps the attendee a chat command was chosen for until the command's answer comes. */
public class ChatFragment2 extends ZMDialogFragment {
    public AttendeeItem2 selectedAttendee;
}
