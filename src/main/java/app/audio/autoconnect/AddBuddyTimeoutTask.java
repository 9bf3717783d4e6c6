package app.audio.autoconnect;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/** Ends a contact request that got no answer in time: the screen hears it as failed (4), on the main thread. */
public class AddBuddyTimeoutTask extends TimerTask {
    public final AddrBookFragment fragment;

    public AddBuddyTimeoutTask(AddrBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.pendingBuddyJid != null) {
                fragment.handleAddBuddyResult(4, null);
            }
        });
    }
}
