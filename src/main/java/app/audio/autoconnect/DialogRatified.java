package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A dialog whose buttons only close it. */
public class DialogRatified extends ZMDialogFragment {
}
