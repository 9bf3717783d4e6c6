/** Stand-in for the Zoom SDK class app.audio.autoconnect.ProfileDialog (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import android.app.Dialog;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The profile screen; it opens one dialog at a time and forgets it when it is dismissed. */
public class ProfileDialog extends ZMDialogFragment {
    public Dialog activeDialog;
}
