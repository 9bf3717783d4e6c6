package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A screen that runs its action once the user confirms it. */
public abstract class ConfirmFragment extends ZMDialogFragment {
    public abstract void confirm();
}
