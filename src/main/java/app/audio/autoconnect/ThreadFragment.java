/*
 * Opens the chat threads screen as a SimpleActivity page, passing the bundle built from the thread
 * arguments and the caller's request code.
 */
package app.audio.autoconnect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.SimpleActivity;

import app.chat.threads.ChatThreadsFragment;
import app.chat.threads.ThreadArgs;
import us.zoom.androidlib.app.ZMActivity;

/** Opens a chat message in its session's threads (ThreadArgs: session, message, time). */
public class ThreadFragment {
    public static void show(Fragment host, ThreadArgs.Builder args, int requestCode) {
        // Nothing opens when the host fragment is null, or when its activity is not a ZMActivity;
        // this includes a detached fragment, whose activity is null.
        if (host == null || !(host.getActivity() instanceof ZMActivity)) {
            return;
        }
        Bundle bundle = args.build().toBundle();
        SimpleActivity.z((ZMActivity) host.getActivity(), ChatThreadsFragment.class.getName(), bundle, requestCode, true);
    }
}
