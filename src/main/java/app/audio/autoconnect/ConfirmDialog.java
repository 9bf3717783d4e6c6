package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A dialog whose every button confirms: the screen that shows it says what confirming does. */
public abstract class ConfirmDialog extends ZMDialogFragment {
    public abstract void onConfirm();
}
