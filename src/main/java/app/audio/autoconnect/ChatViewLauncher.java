package app.audio.autoconnect;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Opens the meeting chat with one user (0: everyone): as a dialog fragment on large screens, over the whole
 * activity on others.
 */
public class ChatViewLauncher {
    public static void showAsFragment(FragmentManager fragmentManager, long userId) {
        ChatDialog dialog = new ChatDialog();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        dialog.setArguments(args);
        dialog.show(fragmentManager, ChatDialog.class.getName());
    }

    public static void showAsActivity(ZMActivity activity, int requestCode, long userId) {
        showAsFragment(activity.getSupportFragmentManager(), userId);
    }
}
