package app.audio.autoconnect;

import app.widget.ActionItem;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The join screen of a meeting: a callback waits until the screen can run it. */
public class ConfJoinFragment extends ZMDialogFragment {
    /** The request code of the share sheet opened for the meeting link. */
    public static final int shareRequestCode = 1001;

    /** An option of the meeting link menu: 0 opens the link, 1 copies it. */
    public static class LinkMenuItem extends ActionItem {
        public LinkMenuItem(int action, String label) {
            super(action, label);
        }
    }

    public Runnable pendingCallback;

    /** Runs the waiting callback once, if any. */
    public void runPendingCallback() {
        Runnable callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.run();
        }
    }
}
