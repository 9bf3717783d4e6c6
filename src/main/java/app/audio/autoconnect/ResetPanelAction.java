/*
 * Event action that, when run on a PanelFragment, turns off connectEnabled and then resets and
 * refreshes the panel.
 */
package app.audio.autoconnect;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ResetPanelAction extends EventAction {

    public ResetPanelAction(PanelFragment f) {  }

    @Override
    public void run(IUIElement target) {
        // Works on the run target. The constructor argument is not kept.
        final PanelFragment f = (PanelFragment) target;

        f.connectEnabled = false;
        f.resetState();
        f.refreshStatus();
    }

}
