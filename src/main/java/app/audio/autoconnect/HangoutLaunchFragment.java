package app.audio.autoconnect;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.account.ui.HangoutLaunchActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * On large screens, the join-a-meeting launcher shown as a dialog over the current screen (small screens open
 * HangoutLaunchActivity); it carries the same "hangoutNumber" and screen-name arguments.
 */
public class HangoutLaunchFragment extends ZMDialogFragment {

    public static void showDialog(FragmentManager fragmentManager, String hangoutNumber, String screenName) {
        HangoutLaunchFragment fragment = new HangoutLaunchFragment();
        Bundle args = new Bundle();
        args.putString("hangoutNumber", hangoutNumber);
        args.putString("screenName", screenName);
        fragment.setArguments(args);
        fragment.show(fragmentManager, HangoutLaunchFragment.class.getName());
    }
}
