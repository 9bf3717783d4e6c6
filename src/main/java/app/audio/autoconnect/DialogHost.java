package app.audio.autoconnect;

import android.view.View;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A meeting screen that asks for confirmation in a dialog (mute all): its content view is where the outcome is announced. */
public class DialogHost extends ZMDialogFragment {
    public View contentView;
}
