/*
 * Event action that, when run on an ActionDialogFragment, optionally reports a result through
 * closeWithResult and then dismisses it.
 */
package app.audio.autoconnect;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

 public class DismissAction extends EventAction {
    public final boolean closeSilently;

    public DismissAction(ActionDialogFragment dialogFragment, boolean closeSilently) {
        super();
        this.closeSilently = closeSilently;
    }

    @Override
    public void run(IUIElement elt) {
        ActionDialogFragment dialog = (ActionDialogFragment)elt;
        // When closeSilently is false, the dialog is dismissed without calling closeWithResult.
        if(closeSilently) {
            ActionDialogFragment.closeWithResult(dialog, true);
        }
        dialog.dismiss();
    }
}
