package app.audio.autoconnect;

import app.audio.autoconnect.conf.promote.PromoteListener;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The promote-to-panelist screen as a fragment; a promotion asked for elsewhere goes to its listener. */
public class PromoteFragment extends ZMDialogFragment {
    /** Counts the screens created so far. */
    public static int instanceFlag;

    public PromoteListener promoteListener;

    public PromoteFragment() {
        instanceFlag++;
    }
}
