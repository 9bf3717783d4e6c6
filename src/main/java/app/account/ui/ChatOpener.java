/*
 * Opens ChatThreadsFragment from an activity for a contact or group, handing both over as fragment
 * arguments.
 */
package app.account.ui;

import android.os.Bundle;

import app.chat.threads.ChatThreadsFragment;

import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.view.IMAddrBookItem;

import us.zoom.androidlib.app.ZMActivity;

/** Opens the chat with a contact (or a group) on the chat screen. */
public class ChatOpener {

    public static void openChat(ZMActivity activity, IMAddrBookItem contact, boolean isGroup, int requestCode) {
        // With no activity or contact there is nothing to open, so the call is dropped.
        if (activity == null || contact == null) {
            return;
        }
        Bundle args = new Bundle();
        // The key names "contact" and "isGroup" are what the chat screen has to read back.
        args.putSerializable("contact", contact);
        args.putBoolean("isGroup", isGroup);
        SimpleActivity.z(activity, ChatThreadsFragment.class.getName(), args, requestCode, true);
    }
}
