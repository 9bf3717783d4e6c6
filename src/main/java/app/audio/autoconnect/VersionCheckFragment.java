package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The screen that checks for a new app version: it waits for the answer, and says so when there is none. */
public abstract class VersionCheckFragment extends ZMDialogFragment {
    public boolean waitingForResult;

    /** Puts the screen back as before the check. */
    public abstract void resetState();
}
