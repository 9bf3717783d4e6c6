package app.audio.autoconnect;

import android.os.Bundle;

import app.chat.ui.AttendeeItem2;
import us.zoom.androidlib.app.ZMActivity;

/** Starts the actions of the attendee menu that open another screen. */
public class AttendeeActionHelper {
    /** Opens the meeting chat with the attendee. */
    public static void startChat(ZMActivity activity, int requestCode, AttendeeItem2 attendee) {
        if (activity == null || attendee == null) {
            return;
        }
        ChatDialog dialog = new ChatDialog();
        Bundle args = new Bundle();
        args.putLong("userId", attendee.nodeID);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), ChatDialog.class.getName());
    }
}
