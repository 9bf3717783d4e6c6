package app.audio.autoconnect;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A screen with a status line that an event sets for a while (state 2 or 3) and that clears itself after it. */
public abstract class StatusFragment extends ZMDialogFragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable clearTask = () -> {
        state = 0;
        refreshStatus();
    };
    public int state;
    public TextView statusText;

    public abstract void refreshStatus();

    /** Clears the status after the delay, replacing a clear already waiting. */
    public void scheduleClear(long delayMillis) {
        handler.removeCallbacks(clearTask);
        handler.postDelayed(clearTask, delayMillis);
    }
}
