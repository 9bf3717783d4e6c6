package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A screen with a connect panel that an event resets. */
public abstract class PanelFragment extends ZMDialogFragment {
    public boolean connectEnabled;

    public abstract void resetState();

    public abstract void refreshStatus();
}
