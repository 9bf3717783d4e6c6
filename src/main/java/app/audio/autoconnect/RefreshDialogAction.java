/*
 * Replaces the shown update dialog with a new one built from the same "version" and "note"
 * arguments and the same callback. The old dialog is always dismissed; the replacement is shown
 * only when the old one had a fragment manager.
 */
package app.audio.autoconnect;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/** Shows the update dialog again for the download's current state (the prompt, the progress or the retry). */
public class RefreshDialogAction extends EventAction {
    public final NewVersionDialog dialog;

    public RefreshDialogAction(NewVersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run(IUIElement receiver) {
        // The manager, arguments and callback are all taken from the old dialog, and the manager
        // and arguments are read before the dismiss so that the new dialog starts from what the
        // old one held.
        FragmentManager manager = dialog.getFragmentManager();
        Bundle args = dialog.getArguments();
        dialog.dismiss();
        if (manager == null) {
            return;
        }
        NewVersionDialog.UpdateCallback callback = dialog.callback;
        // Missing arguments give a null version and note rather than failing.
        NewVersionDialog.newInstance(args != null ? args.getString("version") : null,
                args != null ? args.getString("note") : null, callback)
                .show(manager, NewVersionDialog.class.getName());
    }
}
