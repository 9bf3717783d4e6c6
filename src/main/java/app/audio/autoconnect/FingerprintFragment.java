package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The fingerprint sign-in setting: it knows while a logout it started runs. */
public class FingerprintFragment extends ZMDialogFragment {
    public boolean loggingOut;

    public void setLoggingOut(boolean loggingOut) {
        this.loggingOut = loggingOut;
    }
}
